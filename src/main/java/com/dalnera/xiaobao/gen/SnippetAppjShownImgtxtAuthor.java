/*
 * Builds a 40x40 avatar tile for one JSON record. The tile is an Image from simg with "?t=44",
 * inside a Div with a hover background, wrapped in a link to a PeopleSHow page that takes its id
 * from uid and its title from title.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;

import org.json.JSONObject;

/**
 * Stateless; copy is its only member.
 */
public class SnippetAppjShownImgtxtAuthor extends Snippet
{
    @Override
    public Element copy(int index, Object dataItem) throws Exception
    {
        // Throws ClassCastException for non-JSONObject input; fields are then read only through
        // format.
        JSONObject _jd = (JSONObject) dataItem;
        return new A()
                .append(new Div().setValign(2).setWidth(40).setHeight(40).setMargin(0, 2)
                        .setHoverBackgroundColor(0xffeeeeee)
                        .append(new Image().setHeight(40).setWidth(40).setSrc(
                                format(index, dataItem, "{$simg}?t=44"))))
                .setHref(format(index, dataItem, "page://com.dalnera.artist.appj.shown.PeopleSHow?id={$uid}&title={$title}"));
    }
}
