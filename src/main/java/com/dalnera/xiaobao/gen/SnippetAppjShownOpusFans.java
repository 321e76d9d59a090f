/*
 * Builds one list row for a JSON record: an 80-by-80 box holding a 70-by-70 thumbnail, beside a
 * column with the title, a sizes/opustime/caizhi line and a tag line. The whole row is wrapped in
 * a link whose href is filled from id, uid and title. Every text and URL goes through the
 * inherited format together with the row index and the record.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

public class SnippetAppjShownOpusFans extends Snippet
{

  @Override
  public Element copy( int i, Object row ) throws Exception
  {
    // The cast requires row to be a JSONObject; any other type throws ClassCastException before
    // any element is built.
    JSONObject obj = (JSONObject) row;
    // The thumbnail template is built by concatenation, so it reads {$simg}?t=77. The outer row is
    // 81 high, one more than the 80-high thumbnail box and text column.
    return new Div().append( new A().append(
      new Div().append(
        new Div().append(
          new Image().setHeight( 70 ).setSrc(
            format( i, row, "{$simg}?t=" + 77 ) ).setWidth( 70 ) )
          .setHeight( 80 ).setWidth( 80 ).setAlign( 5, 2 ) )
        .append(
          new Div().append(
            new Div().append(
              new Span()
                .setText( format( i, row, "{$title}" ) )
                .setColor( 0xFF333333 ).setSize( 15 )
                .setAttribute( "bolod", format( i, row, "true" ) ) ).setWidth(
              1.0f ) ).append(
            new Div()
              .append(
                new Span()
                  .setText( format( i, row, "{$sizes}/{$opustime}/{$caizhi}" ) )
                  .setColor( 0xFF999999 ).setSize( 12 ).setWidth( 1.0f ) )
              .setHeight( 30 ).setMargin( 2, 5, 0, 0 ).setWidth( 1.0f ) )
          .append(
            new Div().append(
              new Span().setText(
                format( i, row, "{$tag}" ) )
                .setColor( 0xFFFE6249 ).setSize( 12 ) ).setWidth( 1.0f )
              .setMarginTop( 1 ) ).setHeight( 80 ).setWidth( -3 )
          .setValign( 2 ) )
        .setHoverBackgroundColor( 0xFFEEEEEE ).setWidth( 1.0f ) ).setHref(
      format( i, row,
        "page://com.dalnera.artist.appj.shown.OpusShow?id={$id}&uid={$uid}&title={$title}" ) ) )
        .setBackgroundColor( 0xFFFFFFFF ).setBorderColor( 0xFFCCCCCC )
        .setBorderWidth( 0, 0, 1, 0 ).setHeight( 81 ).setWidth( 1.0f );
  }

}
