/*
 * An empty page type that inherits all its behavior from TopPage.
 */
package com.dalnera.artist.appj.user;

import com.dalnera.artist.appj.base.TopPage;

public class FirstReadTag extends TopPage{
}
