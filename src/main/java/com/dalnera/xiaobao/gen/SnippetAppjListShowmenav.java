package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Shape;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

/**
 * Holds no fields of its own and overrides only copy. Each call builds a fresh, independent tree
 * from new UI objects, so two calls never share child elements. Any per-item difference in the
 * output can come only from format, because every literal in the tree is the same on every call.
 * To change wording, icons or link targets, edit the matching template string. To add a row, copy
 * a whole A/Div row block, since each row carries its own background, border, height and hover
 * settings.
 */
public class SnippetAppjListShowmenav extends Snippet
{
   /**
    * Gets its result from a single nested expression and returns the root Div built there. Nothing
    * is assigned to fields. The index and item arguments are not inspected here; they are
    * forwarded to every format call, 60 or more in all. The method is declared to throw Exception,
    * so a failure in format or in any setter propagates to the caller instead of yielding a
    * partial tree. Callers therefore get either the complete page or an exception.
    */
   @Override
   public Element copy(int index, Object item) throws Exception
   {
      // The cast fixes the precondition that item is a JSONObject. Any other non-null type makes
      // this line throw ClassCastException before any element is built. A null item passes the
      // cast, and from then on the outcome depends on how format handles a null item. Because item
      // is still passed to format in its raw Object form, changing this line affects type checking
      // only and does not change what format receives.
      JSONObject object = (JSONObject) item;
      // The root stacks four children in this order: the header, a rows block, a second rows
      // block, and a settings block. Each of the last three has a top margin of 10 on a 0xffdedede
      // root background, which leaves grey gaps between the blocks. The header background is 190
      // high and tiles a 320 by 190 image. Its white circle is 110 across, 10 larger than the 100
      // avatar image. The two count links each take 0.5f of the width, which adds up to 1.0f, and
      // a left border of 1 on the second link divides them. Two rows carry ids with op_, okop_ and
      // errop_ prefixes. In both, the errop_ icon starts with display none, so only the okop_
      // arrow shows at first. Code that switches between the two icons must find them by these
      // exact id strings. Rows in the second and third blocks are A elements, so their href
      // templates are the navigation targets. The rows with the op_weiindex and op_meexhibition
      // ids are plain Divs and have no href.
      return new Div()
         .append(
            new Div()
               .append(
                  new Div()		// 背景图
                     .append(
                        new Image()
                           .setHeight(2.0f)
                           .setSrc(format(index, item, "res://userspace_bg.jpg?t=abc"))
                           .setWidth(2.0f)
                     )
                     .setBackgroundImage(format(index, item, "res://userspace_bg.jpg"))
                     .setBackgroundRepeat(true, true)
                     .setBackgroundSize(320, 190)
                     .setHeight(190)
                     .setWidth(1.0f)
                     .setAlign(5, 1)
               )
               .append(
                  new Div()		// overlay placed on top of the background
                     .append(
                        new Div()
                           .append(
                              new Div()
                                 .append(
                                    new Shape()
                                       .setColor(0xffffffff)
                                       .setType(format(index, item, "circle"))
                                       .setWidth(110)
                                       .setHeight(110)
                                 )
                                 .append(
                                    new Image()
                                       .setHeight(100)
                                       .setRadius(100)
                                       .setSrc(format(index, item, "{$simg}"))
                                       .setWidth(100)
                                       .setTop(-100002)
                                       .setLeft(-100001)
                                 )
                                 .append(
                                    new Image()
                                       .setSrc(format(index, item, "{$layerimg}"))
                                       .setWidth(15)
                                       .setRight(10)
                                       .setBottom(10)
                                 )
                                 .setHeight(110)
                                 .setWidth(110)
                           )
                           .setWidth(0.4f)
                           .setMarginTop(10)
                           .setAlign(5, 2)
                     )
                     .append(
                        new Div()		// 标题
                           .append(
                              new Div()
                                 .append(
                                    new Div()
                                       .append(
                                          new Span()
                                             .setText(format(index, item, "{$title}"))
                                             .setColor(0xffffffff)
                                             .setSize(16)
                                             .setWidth(-2)
                                       )
                                       .setWidth(1.0f)
                                       .setAlign(5, 2)
                                 )
                                 .setWidth(1.0f)
                                 .setAlign(5, 2)
                           )
                           .setMarginTop(5)
                           .setMarginBottom(5)
                     )
                     .append(
                        new Div()		// 粉丝与关注
                           .append(
                              new Div()
                                 .append(
                                    new A()
                                       .append(
                                          new Div()
                                             .append(
                                                new Span()
                                                   .setText(format(index, item, "粉丝({$fanstot})"))
                                                   .setColor(0xffffffff)
                                                   .setHoverColor(0xff333333)
                                             )
                                             .setAlign(5, 2)
                                       )
                                       .setHref(format(index, item, "page://com.dalnera.artist.appj.shown.people.PeopleList?type=6&id={$id}&author={$title}&title={$title}的粉丝&headimg={$simg}&layerimg={$layerimg}"))
                                 )
                                 .setWidth(0.5f)
                                 .setAlign(5, 2)
                           )
                           .append(
                              new Div()
                                 .append(
                                    new A()
                                       .append(
                                          new Div()
                                             .append(
                                                new Span()
                                                   .setText(format(index, item, "关注({$friendtot})"))
                                                   .setColor(0xffffffff)
                                                   .setHoverColor(0xff333333)
                                             )
                                             .setAlign(5, 2)
                                       )
                                       .setHref(format(index, item, "page://com.dalnera.artist.appj.shown.people.PeopleList?type=5&id={$id}&author={$title}&title={$title}的关注&headimg={$simg}&layerimg={$layerimg}"))
                                 )
                                 .setBorderColor(0xfff04845)
                                 .setBorderWidth(0, 0, 0, 1)
                                 .setWidth(0.5f)
                                 .setAlign(5, 2)
                           )
                           .setBackgroundColor(0x33ffffff)
                           .setHeight(40)
                           .setAlign(5, 2)
                     )
                     .setTop(0)
                     .setLeft(0)
                     .setAlign(5, 1)
               )
               .setWidth(1.0f)
         )
         .append(
            new Div()
               .append(
                  new Div()
                     .append(
                        new Div()
                           .append(
                              new Image()
                                 .setHeight(25)
                                 .setSrc(format(index, item, "res://smgw.png"))
                                 .setWidth(25)
                           )
                           .append(
                              new Span()
                                 .setText(format(index, item, "我的微官网"))
                                 .setColor(0xff333333)
                                 .setSize(16)
                                 .setMarginLeft(5)
                           )
                           .setHeight(40)
                           .setWidth(0.7f)
                           .setValign(2)
                           .setLeft(5)
                     )
                     .append(
                        new Div()
                           .append(
                              new Image()
                                 .setHeight(10)
                                 .setSrc(format(index, item, "res://sz2.png?x=9"))
                                 .setWidth(10)
                           )
                           .setHeight(30)
                           .setWidth(-2)
                           .setTop(5)
                           .setRight(10)
                           .setId(format(index, item, "okop_weiindex"))		// 微官网可操作
                           .setAlign(5, 2)
                     )
                     .append(
                        new Div()
                           .append(
                              new Image()
                                 .setHeight(15)
                                 .setSrc(format(index, item, "res://aimg5.png"))
                                 .setWidth(15)
                           )
                           .setHeight(30)
                           .setWidth(-2)
                           .setTop(5)
                           .setRight(10)
                           .setId(format(index, item, "errop_weiindex"))		// 微官网不可操作
                           .setDisplay(format(index, item, "none"))
                           .setAlign(5, 2)
                     )
                     .setBackgroundColor(0xffffffff)
                     .setBorderColor(0xffc1c2c7)
                     .setBorderWidth(0, 0, 1, 0)
                     .setHeight(40)
                     .setHoverBackgroundColor(0xffeeeeee)
                     .setWidth(1.0f)
                     .setId(format(index, item, "op_weiindex"))		// 微官网操作层
               )
               .append(
                  new A()		// 名片
                     .append(
                        new Div()
                           .append(
                              new Div()
                                 .append(
                                    new Image()
                                       .setHeight(25)
                                       .setSrc(format(index, item, "res://smmp.png"))
                                       .setWidth(25)
                                 )
                                 .append(
                                    new Span()
                                       .setText(format(index, item, "我的微名片"))
                                       .setColor(0xff333333)
                                       .setSize(16)
                                       .setMarginLeft(5)
                                 )
                                 .setHeight(40)
                                 .setWidth(0.9f)
                                 .setValign(2)
                                 .setLeft(5)
                           )
                           .append(
                              new Div()
                                 .append(
                                    new Image()
                                       .setHeight(10)
                                       .setSrc(format(index, item, "res://sz2.png?x=9"))
                                       .setWidth(10)
                                 )
                                 .setHeight(30)
                                 .setWidth(-2)
                                 .setTop(5)
                                 .setRight(10)
                                 .setAlign(5, 2)
                           )
                           .setBackgroundColor(0xffffffff)
                           .setBorderColor(0xffc1c2c7)
                           .setBorderWidth(0, 0, 1, 0)
                           .setHeight(40)
                           .setHoverBackgroundColor(0xffeeeeee)
                           .setWidth(1.0f)
                     )
                     .setHref(format(index, item, "page://com.dalnera.artist.appj.show.ShowCard?id={$id}&title={$title}"))
               )
               .append(
                  new A()		// 主页
                     .append(
                        new Div()
                           .append(
                              new Div()
                                 .append(
                                    new Image()
                                       .setHeight(25)
                                       .setSrc(format(index, item, "res://smwzy.png"))
                                       .setWidth(25)
                                 )
                                 .append(
                                    new Span()
                                       .setText(format(index, item, "我的微主页"))
                                       .setColor(0xff333333)
                                       .setSize(16)
                                       .setMarginLeft(5)
                                 )
                                 .setHeight(40)
                                 .setWidth(0.9f)
                                 .setValign(2)
                                 .setLeft(5)
                           )
                           .append(
                              new Div()
                                 .append(
                                    new Image()
                                       .setHeight(10)
                                       .setSrc(format(index, item, "res://sz2.png?x=9"))
                                       .setWidth(10)
                                 )
                                 .setHeight(30)
                                 .setWidth(-2)
                                 .setTop(5)
                                 .setRight(10)
                                 .setAlign(5, 2)
                           )
                           .setBackgroundColor(0xffffffff)
                           .setBorderColor(0xffc1c2c7)
                           .setBorderWidth(0, 0, 1, 0)
                           .setHeight(40)
                           .setHoverBackgroundColor(0xffeeeeee)
                           .setWidth(1.0f)
                     )
                     .setHref(format(index, item, "page://com.dalnera.artist.appj.shown.PeopleSHow?id={$id}&title={$title}"))
               )
               .append(
                  new Div()		// 微展览
                     .append(
                        new Div()
                           .append(
                              new Image()
                                 .setHeight(25)
                                 .setSrc(format(index, item, "res://smwdwz.png"))
                                 .setWidth(25)
                           )
                           .append(
                              new Span()
                                 .setText(format(index, item, "我的微展览({$exhibitiontot})"))
                                 .setColor(0xff333333)
                                 .setSize(16)
                                 .setMarginLeft(5)
                           )
                           .setHeight(40)
                           .setWidth(0.9f)
                           .setValign(2)
                           .setLeft(5)
                     )
                     .append(
                        new Div()
                           .append(
                              new Image()
                                 .setHeight(10)
                                 .setSrc(format(index, item, "res://sz2.png?x=9"))
                                 .setWidth(10)
                           )
                           .setHeight(30)
                           .setWidth(-2)
                           .setTop(5)
                           .setRight(10)
                           .setId(format(index, item, "okop_meexhibition"))
                           .setAlign(5, 2)
                     )
                     .append(
                        new Div()
                           .append(
                              new Image()
                                 .setHeight(15)
                                 .setSrc(format(index, item, "res://tjtj.png"))
                                 .setWidth(15)
                           )
                           .setHeight(30)
                           .setWidth(-2)
                           .setTop(5)
                           .setRight(10)
                           .setId(format(index, item, "errop_meexhibition"))
                           .setDisplay(format(index, item, "none"))
                           .setAlign(5, 2)
                     )
                     .setBackgroundColor(0xffffffff)
                     .setHeight(40)
                     .setHoverBackgroundColor(0xffeeeeee)
                     .setWidth(1.0f)
                     .setId(format(index, item, "op_meexhibition"))		// 微展览操作层
               )
               .setBackgroundColor(0xffffffff)
               .setBorderColor(0xffc1c2c7)
               .setBorderWidth(0, 0, 1, 0)
               .setMargin(10, 0, 0, 0)
               .setWidth(1.0f)
         )
         .append(
            new Div()
               .append(
                  new A()
                     .append(
                        new Div()
                           .append(
                              new Div()
                                 .append(
                                    new Image()		// 图标
                                       .setHeight(25)
                                       .setSrc(format(index, item, "res://grxx.png"))
                                       .setWidth(25)
                                 )
                                 .append(
                                    new Span()
                                       .setText(format(index, item, "个人信息"))
                                       .setColor(0xff333333)
                                       .setSize(16)
                                       .setMarginLeft(5)
                                 )
                                 .setHeight(40)
                                 .setWidth(0.9f)
                                 .setValign(2)
                                 .setLeft(5)
                           )
                           .append(
                              new Div()
                                 .append(
                                    new Image()
                                       .setHeight(10)
                                       .setSrc(format(index, item, "res://sz2.png?x=9"))
                                       .setWidth(10)
                                 )
                                 .setHeight(30)
                                 .setWidth(-2)
                                 .setTop(5)
                                 .setRight(10)
                                 .setAlign(5, 2)
                           )
                           .setBackgroundColor(0xffffffff)
                           .setBorderColor(0xffc1c2c7)
                           .setBorderWidth(0, 0, 1, 0)
                           .setHeight(40)
                           .setHoverBackgroundColor(0xffeeeeee)
                           .setWidth(1.0f)
                     )
                     .setHref(format(index, item, "page://com.dalnera.artist.appj.show.ShowPeopleAction"))
               )
               .append(
                  new A()
                     .append(
                        new Div()
                           .append(
                              new Div()
                                 .append(
                                    new Image()		// 图标
                                       .setHeight(25)
                                       .setSrc(format(index, item, "res://mpxx.png"))
                                       .setWidth(25)
                                 )
                                 .append(
                                    new Span()
                                       .setText(format(index, item, "名片信息"))
                                       .setColor(0xff333333)
                                       .setSize(16)
                                       .setMarginLeft(5)
                                 )
                                 .setHeight(40)
                                 .setWidth(0.9f)
                                 .setValign(2)
                                 .setLeft(5)
                           )
                           .append(
                              new Div()
                                 .append(
                                    new Image()
                                       .setHeight(10)
                                       .setSrc(format(index, item, "res://sz2.png?x=9"))
                                       .setWidth(10)
                                 )
                                 .setHeight(30)
                                 .setWidth(-2)
                                 .setTop(5)
                                 .setRight(10)
                                 .setAlign(5, 2)
                           )
                           .setBackgroundColor(0xffffffff)
                           .setBorderColor(0xffc1c2c7)
                           .setBorderWidth(0, 0, 1, 0)
                           .setHeight(40)
                           .setHoverBackgroundColor(0xffeeeeee)
                           .setWidth(1.0f)
                     )
                     .setHref(format(index, item, "page://com.dalnera.artist.appj.show.ShowCardAction"))
               )
               .append(
                  new A()
                     .append(
                        new Div()		// 我的发布管理
                           .append(
                              new Div()
                                 .append(
                                    new Image()		// 图标
                                       .setHeight(25)
                                       .setSrc(format(index, item, "res://wdfbgl.png"))
                                       .setWidth(25)
                                 )
                                 .append(
                                    new Span()
                                       .setText(format(index, item, "我的发布管理"))
                                       .setColor(0xff333333)
                                       .setSize(16)
                                       .setMarginLeft(5)
                                 )
                                 .setHeight(40)
                                 .setWidth(0.9f)
                                 .setValign(2)
                                 .setLeft(5)
                           )
                           .append(
                              new Div()
                                 .append(
                                    new Image()
                                       .setHeight(10)
                                       .setSrc(format(index, item, "res://sz2.png?x=9"))
                                       .setWidth(10)
                                 )
                                 .setHeight(30)
                                 .setWidth(-2)
                                 .setTop(5)
                                 .setRight(10)
                                 .setAlign(5, 2)
                           )
                           .setBackgroundColor(0xffffffff)
                           .setBorderColor(0xffc1c2c7)
                           .setBorderWidth(0, 0, 1, 0)
                           .setHeight(40)
                           .setHoverBackgroundColor(0xffeeeeee)
                           .setWidth(1.0f)
                     )
                     .setHref(format(index, item, "page://com.dalnera.artist.appj.me.Managerlist"))
               )
               .setBackgroundColor(0xffffffff)
               .setBorderColor(0xffc1c2c7)
               .setBorderWidth(0, 0, 1, 0)
               .setMargin(10, 0, 0, 0)
               .setWidth(1.0f)
         )
         .append(
            new Div()		// 用户设置层
               .append(
                  new A()
                     .append(
                        new Div()		// 账号绑定
                           .append(
                              new Div()
                                 .append(
                                    new Image()		// 图标
                                       .setHeight(25)
                                       .setSrc(format(index, item, "res://ouserhto.png"))
                                       .setWidth(25)
                                 )
                                 .append(
                                    new Span()
                                       .setText(format(index, item, "账号绑定"))
                                       .setColor(0xff333333)
                                       .setSize(16)
                                       .setMarginLeft(5)
                                 )
                                 .setHeight(40)
                                 .setWidth(0.9f)
                                 .setValign(2)
                                 .setLeft(5)
                           )
                           .append(
                              new Div()
                                 .append(
                                    new Image()
                                       .setHeight(10)
                                       .setSrc(format(index, item, "res://sz2.png?x=9"))
                                       .setWidth(10)
                                 )
                                 .setHeight(30)
                                 .setWidth(-2)
                                 .setTop(5)
                                 .setRight(10)
                                 .setAlign(5, 2)
                           )
                           .setBackgroundColor(0xffffffff)
                           .setBorderColor(0xffc1c2c7)
                           .setBorderWidth(0, 0, 1, 0)
                           .setHeight(40)
                           .setHoverBackgroundColor(0xffeeeeee)
                           .setWidth(1.0f)
                           .setId(format(index, item, "setting"))
                     )
                     .setHref(format(index, item, "page://com.dalnera.artist.appj.setting.OtherUserList"))
               )
               .append(
                  new A()
                     .append(
                        new Div()		// 设置
                           .append(
                              new Div()
                                 .append(
                                    new Image()		// 图标
                                       .setHeight(25)
                                       .setSrc(format(index, item, "res://smsz.png"))
                                       .setWidth(25)
                                 )
                                 .append(
                                    new Span()
                                       .setText(format(index, item, "设置"))
                                       .setColor(0xff333333)
                                       .setSize(16)
                                       .setMarginLeft(5)
                                 )
                                 .setHeight(40)
                                 .setWidth(0.9f)
                                 .setValign(2)
                                 .setLeft(5)
                           )
                           .append(
                              new Div()
                                 .append(
                                    new Image()
                                       .setHeight(10)
                                       .setSrc(format(index, item, "res://sz2.png?x=9"))
                                       .setWidth(10)
                                 )
                                 .setHeight(30)
                                 .setWidth(-2)
                                 .setTop(5)
                                 .setRight(10)
                                 .setAlign(5, 2)
                           )
                           .setBackgroundColor(0xffffffff)
                           .setHeight(40)
                           .setHoverBackgroundColor(0xffeeeeee)
                           .setWidth(1.0f)
                           .setId(format(index, item, "setting"))
                     )
                     .setHref(format(index, item, "page://com.dalnera.artist.appj.setting.Setting"))
               )
               .setBackgroundColor(0xffffffff)
               .setBorderColor(0xffc1c2c7)
               .setBorderWidth(0, 0, 1, 0)
               .setMargin(10, 0, 0, 0)
               .setWidth(1.0f)
         )
         .setBackgroundColor(0xffdedede)
         .setHeight(1.0f)
         .setScrollable(true)
         .setWidth(1.0f);
   }
}
