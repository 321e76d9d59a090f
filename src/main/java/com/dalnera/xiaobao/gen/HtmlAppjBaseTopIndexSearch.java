package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Input;
import com.dalnera.xiaobao.ui.Span;

/**
 * Holds no state; generate() is its only member.
 */
public class HtmlAppjBaseTopIndexSearch  {
    /**
     * Returns a new root Div on each call; callers must handle the declared Exception.
     */
    public static Element generate() throws Exception {
        // The search box is three stacked 0.99f white Divs. The top cap has border values
        // (1,1,0,1) and radius (3,0). The middle row has borders only on the second and fourth
        // sides. The bottom cap has (0,1,1,1) and radius (0,3). The caps set no height and supply
        // the edges the middle row lacks, so the three form one outline. The 18-high middle row
        // splits into a 0.12f icon cell and a 0.88f cell for the input with id key. The outer row
        // sets border values (1,0,1,0).
        return new Div()
            .append(new Div()
                .append(new Image()
                    .setHeight(18)
                    .setSrc("res://ass.png")
                    .setWidth(18)
                )
                .append(new Div()
                    .append(new Span()
                        .setText("扫一扫")
                        .setColor(0xff005dc7)
                        .setSize(10)
                    )
                    .setAlign(5,2)
                )
                .setHeight(45)
                .setWidth(0.15f)
                .setId("scaner")
                .setAlign(5,2)
            )
            .append(new Div()
                .append(new Div()
                    .setBackgroundColor(0xffffffff)
                    .setBorderColor(0xffcccccc)
                    .setBorderWidth(1,1,0,1)
                    .setRadius(3,0)
                    .setWidth(0.99f)
                    .setAlign(5,2)
                )
                .append(new Div()
                    .append(new Div()
                        .append(new Image()
                            .setHeight(15)
                            .setSrc("res://aimg2.png")
                            .setWidth(15)
                        )
                        .setHeight(18)
                        .setWidth(0.12f)
                        .setAlign(5,2)
                    )
                    .append(new Div()
                        .append(new Input()
                            .setColor(0xff999999)
                            .setDefaultText("搜索艺术家/作品/微展览")
                            .setTextSize(14)
                            .setWidth(1.0f)
                            .setPadding(0,0,0,0)
                            .setId("key")
                        )
                        .setHeight(18)
                        .setWidth(0.88f)
                        .setAlign(4,2)
                    )
                    .setBackgroundColor(0xffffffff)
                    .setBorderColor(0xffcccccc)
                    .setBorderWidth(0,1,0,1)
                    .setHeight(18)
                    .setWidth(0.99f)
                    .setAlign(5,2)
                )
                .append(new Div()
                    .setBackgroundColor(0xffffffff)
                    .setBorderColor(0xffcccccc)
                    .setBorderWidth(0,1,1,1)
                    .setRadius(0,3)
                    .setWidth(0.99f)
                    .setAlign(5,2)
                )
                .setHeight(40)
                .setWidth(0.7f)
                .setAlign(5,2)
            )
            .append(new A()
                .append(new Div()
                    .append(new Image()
                        .setHeight(18)
                        .setSrc("res://axx.png")
                        .setWidth(18)
                    )
                    .append(new Div()
                        .append(new Span()
                            .setText("消息")
                            .setColor(0xff005dc7)
                            .setSize(10)
                        )
                        .setAlign(5,2)
                    )
                    .setHeight(45)
                    .setWidth(0.15f)
                    .setAlign(5,2)
                )
                .setHref("page://com.dalnera.artist.appj.sublist.MessageList")
            )
            .setBackgroundColor(0xffffffff)
            .setBorderColor(0xffe1e0e0)
            .setBorderWidth(1,0,1,0)
            .setHeight(45)
            .setWidth(1.0f);
    }
}
