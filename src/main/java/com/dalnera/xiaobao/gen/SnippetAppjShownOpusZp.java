/*
 * Builds the detail page for one artwork record as one vertical stack of white panels, most of
 * them given margin (5, 0, 0, 0). From top to bottom the panels are: a large image linking to a
 * Gallery page, a title bar, and an author card linking to that author's work list. Then come two
 * columns of favourites, size, period and subject facts, a description section holding a Browser
 * element, a link for more large images and a tag panel. Every string passes through the inherited
 * format with the index and the record. Only the tag panel reads a nested value, taglist, straight
 * from the record.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Browser;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

/**
 * Unlike the list-row snippets, a single copy call here yields the whole page tree instead of one
 * repeated row.
 */
public class SnippetAppjShownOpusZp extends Snippet
{
  /**
   * Children are appended in source order, matching the panel order. Only two elements get ids:
   * opustype2 on the favourites count and bro_content on the Browser. Both ids pass through format
   * too, although neither contains a placeholder.
   */
  @Override
  public Element copy( int i, Object row ) throws Exception
  {
    // Here obj does real work: obj.get("taglist") supplies the tag array for foreach. In org.json,
    // get throws JSONException when the key is absent, so a record without taglist makes the whole
    // copy fail rather than showing an empty tag panel.
    JSONObject obj = (JSONObject) row;
    return new Div()
      .append(
        new Div().append(
          new A().append(
            new Div().append( new Image().setSrc(
              format( i, row, "{$bimg}" ) ).setWidth( 1.0f ) ) ).setHref(
            format( i, row, "page://com.dalnera.xiaobao.page.Gallery?url={$bimgurl}" ) ) ).setWidth( 1.0f ) )
      .append(
        new Div()
          .append(
            new Div().append( new Span().setText(
              format( i, row, "{$title}" ) ).setColor( 0xFF333333 ).setSize(
              12 ).setWidth( 1.0f ) ).setHeight( 30 ).setValign( 2 ).setMarginLeft( 10 ) )
          .setBackgroundColor( 0xffffffff ).setMargin( 5, 0, 0, 0 ).setWidth(
            1.0f ).setAlign( 5, 2 ) )
      .append(
        new Div().append(
          new A()
            .append(
              new Div().append(
                new Div().append(
                  new Image().setHeight( 40 ).setRadius( 100 ).setSrc(
                    format( i, row, "{$headimg}?t=" + 44 ) ).setWidth( 40 ) )
                  .setHeight( 40 ).setWidth( 0.18f ).setAlign( 5,
                    2 ) ).append(
                new Div()
                  .append(
                    new Div()
                      .append(
                        new Span().setText(
                          format( i, row, "{$author}" ) ).setColor(
                          0xFF333333 ).setSize( 14 ) ).setMarginLeft( 10 ) )
                  .append(
                    new Div().append(
                      new Span().setText( format( i, row, "{$honour}" ) )
                        .setColor( 0xFF333333 ).setSize( 12 ) ).setMarginLeft(
                      10 ) ).setHeight( 40 ).setWidth( 0.52f ).setValign(
                    2 ) ).append(
                new Div().append(
                  new Span().setText( format( i, row, "进入微主页作品" ) ).setColor( 0xFF333333 )
                    .setSize( 12 ).setWidth( -2 ) ).setBorderColor( 0xffCCCCCC )
                  .setBorderWidth( 0, 0, 0, 1 ).setHeight( 40 ).setWidth( 0.3f )
                  .setAlign( 5, 2 ) )
              .setHeight( 50 ).setHoverBackgroundColor( 0xFFEEEEEE ).setValign(
                2 ) ).setHref(
            format( i, row, "page://com.dalnera.artist.appj.shown.people.PeopleList?type=4&id={$uid}&author={$author}&title={$author}的作品&headimg={$headimg}&layerimg={$layerimg}" ) ) )
          .setBackgroundColor( 0xffffffff ).setHeight( 50 ).setMargin( 5, 0, 0,
            0 ).setWidth( 1.0f ).setAlign( 5, 2 ) )
      .append(
        new Div()
          .append(
            new Div()
              .append(
                new Div()
                  .append(
                    new Div().append(
                      new Image().setHeight( 15 ).setSrc(
                        format( i, row, "res://wfsch.png?h=" + 15 ) ) ).append(
                      new Span().setText( format( i, row, "收藏：" ) ).setColor( 0xFF333333 )
                        .setSize( 12 ).setMarginLeft( 3 ) ).append(
                      new Span().setText(
                        format( i, row, "{$liketot}人" ) ).setColor(
                        0xFF333333 ).setSize( 12 ).setMarginLeft( 3 ).setId(
                        format( i, row, "opustype2" ) ) ).setMarginLeft( 5 ) )
                  .append(
                    new Div().append(
                      new Image().setHeight( 15 ).setSrc(
                        format( i, row, "res://finim2.png" ) ) ).append(
                      new Span().setText( format( i, row, "尺寸：" ) ).setColor( 0xFF333333 )
                        .setSize( 12 ).setMarginLeft( 3 ) ).append(
                      new Span().setText( format( i, row, "{$sizes}" ) )
                        .setColor( 0xFF333333 ).setSize( 12 ).setMarginLeft(
                        3 ) ).setMargin( 5, 0, 0, 5 ) )
                  .setWidth( 0.5f ).setValign( 2 ) )
              .append(
                new Div()
                  .append(
                    new Div().append(
                      new Image().setHeight( 15 ).setSrc(
                        format( i, row, "res://finim3.png" ) ) ).append(
                      new Span().setText( format( i, row, "年代：" ) ).setColor( 0xFF333333 )
                        .setSize( 12 ).setMarginLeft( 3 ) ).append(
                      new Span().setText( format( i, row, "{$opustime}" ) )
                        .setColor( 0xFF333333 ).setSize( 12 ).setMarginLeft(
                        3 ) ).setMarginLeft( 5 ) )
                  .append(
                    new Div().append(
                      new Image().setHeight( 15 ).setSrc(
                        format( i, row, "res://finim4.png" ) ) ).append(
                      new Span().setText( format( i, row, "题材：" ) ).setColor( 0xFF333333 )
                        .setSize( 12 ).setMarginLeft( 3 ) ).append(
                      new Span().setText( format( i, row, "{$caizhi}" ) )
                        .setColor( 0xFF333333 ).setSize( 12 ).setMarginLeft(
                        3 ) ).setMargin( 5, 0, 0, 5 ) ).setWidth( 0.5f )
                  .setValign( 2 ) ).setValign( 2 ) )
          .setBackgroundColor( 0xffffffff ).setMargin( 5, 0, 0, 0 ).setWidth(
            1.0f ).setAlign( 5, 2 ) )
      .append(
        new Div()
          .append(
            new Div()
              .append(
                new Span().setText( format( i, row, "作品描述" ) ).setColor( 0xFF333333 ).setSize(
                  14 ).setMarginLeft( 5 ) ).setHeight( 30 ).setWidth( 1.0f )
              .setValign( 2 ) )
          .append(
            new Div().append( new Browser().setId(
              format( i, row, "bro_content" ) ) ) )
          .setBackgroundColor( 0xffffffff ).setMargin( 5, 0, 0, 0 )
          .setWidth( 1.0f ) )
          .append(
            new Div()
              .append(
                new A()
                  .append(
                    new Div().append(
                      new Span().setText( format( i, row, "查看更多大图" ) ).setColor( 0xFFFE6249 )
                        .setSize( 14 ).setMarginLeft( 5 ) ).append(
                      new Div().append(
                        new Image().setHeight( 10 ).setSrc(
                          format( i, row, "res://sz2.png?x=" + 9 ) ).setWidth(
                          10 ) ).setHeight( 30 ).setWidth( -2 ).setValign(
                        2 ).setRight( 5 ) ).setHeight( 30 )
                      .setValign( 2 ) ).setHref(
                    format( i, row, "page://com.dalnera.xiaobao.page.Gallery?url={$bimgurl}" ) ) )
              .setBackgroundColor( 0xffffffff ).setHeight( 30 )
              .setHoverBackgroundColor( 0xFFEEEEEE ).setMargin( 5, 0, 0, 0 )
              .setWidth( 1.0f ).setValign( 2 ) )
          .append(
            new Div()
              .append(
                new Div().append(
                  new Span().setText( format( i, row, "标签" ) ).setColor( 0xFF333333 ).setSize( 14 )
                    .setMarginLeft( 5 ) ).setHeight( 30 ).setWidth( 1.0f )
                  .setValign( 2 ) )
              .append(
                // one link per entry of taglist
                ( (Div) foreach( new Div(), new Snippet()
                    {

                      // Runs once for each taglist entry. The parameters i and row shadow the
                      // outer ones, so {$tag} is formatted against the entry, not the artwork
                      // record. The Div that foreach returns is cast back to Div before setWidth
                      // is applied.
                      @Override
                      public Element copy( int i, Object row ) throws Exception
                      {
                        // Each tag becomes a link around a white chip with a 1-wide border, radius
                        // 3, margin 3 and padding (0, 5). The href reuses {$tag} as the OpusList
                        // key, so the chip text and the key come from the same entry field.
                        return new A().append(
                          new Div().append(
                            new Span().setText(
                              format( i, row, "{$tag}" ) ).setColor(
                              0xFFCCCCCC ).setSize( 12 ).setPadding( 0, 5 ) )
                            .setBackgroundColor( 0xffffffff )
                            .setBorderColor( 0xffcccccc ).setBorderWidth( 1 )
                            .setHoverBackgroundColor( 0xFFEEEEEE )
                            .setMargin( 3 ).setRadius( 3 ).setWidth( -2 ) )
                          .setHref(
                            format( i, row, "page://com.dalnera.artist.appj.sublistn.OpusList?key={$tag}" ) );
                      }

                    }, obj.get( "taglist" ) ) ).setWidth( 1.0f ) ).setBackgroundColor(
                0xffffffff ).setMargin( 5, 0, 0, 0 ).setWidth( 1.0f ) );
  }
}
