/*
 * Builds one comment row for a JSON record. A round 40-by-40 avatar sits in a column 0.15 of the
 * row wide. The other column, 0.85 wide, holds a header with the author and a posted-at line, a
 * count badge on the right, and the note text below. Each string goes through the inherited format
 * with the row index and the record.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

public class SnippetAppjShownOpusPl extends Snippet
{

  @Override
  public Element copy( int i, Object row ) throws Exception
  {
    // Casting fixes the precondition that row is a JSONObject; any other type throws
    // ClassCastException.
    JSONObject obj = (JSONObject) row;

    // The avatar template becomes {$simg}?t=44 by concatenation. The column widths 0.15 and 0.85
    // add up to the full 1.0 of the row.
    return new Div().append(
      new Div().append(
        new Image().setHeight( 40 ).setRadius( 100 ).setSrc(
          format( i, row, "{$simg}?t=" + 44 ) ).setWidth( 40 ) ).setWidth(
        0.15f ).setHalign( 5 ) ).append(
      new Div().append(
        new Div().append(
          new Div()
            .append(
              new Span().setText(
                format( i, row, "{$author}" ) ).setColor( 0xFFFE6249 ).setSize(
                12 ).setWidth( 1.0f ) ).append(
              new Span().setText( format( i, row, "发表于: 2014-10-8 12:35" ) ).setColor(
                0xFF999999 ).setSize( 12 ).setWidth( 1.0f ) ).setHeight( 40 )
            .setWidth( 0.8f ).setValign( 2 ) ).append(
          new Div().append(
            new Image().setHeight( 15 ).setSrc(
              format( i, row, "res://fimdz.png" ) ).setWidth( 15 ) ).append(
            new Span().setText( format( i, row, "12" ) ).setColor( 0xFF999999 )
              .setSize( 12 ).setMarginLeft( 5 ) ).setHeight( 40 ).setWidth(
            -2 ).setValign( 2 ).setRight( 5 ) ).setHeight( 40 )
          .setWidth( 1.0f ).setValign( 2 ) ).append(
        new Div().append(
          new Span().setText( format( i, row, "{$note}" ) ).setColor(
            0xFF333333 ).setSize( 14 ).setWidth( 1.0f ) ).setWidth( 1.0f ) )
          .setWidth( 0.85f ) ).setBorderColor( 0xFFDEDEDE ).setBorderWidth( 1,
        0, 0, 0 ).setHeight( -2 ).setMargin( 5, 0 ).setWidth( 1.0f )
        .setRowAlign( 1 );
  }

}
