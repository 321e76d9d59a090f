/*
 * Builds list markup from JSON and wires touch feedback onto elements. The buildHtml overloads
 * render a JSONArray with a template, given either as a Snippet or as a path parsed by
 * Schema.parse. Rows go into a holder div whose id is the container id plus "_tem". onChangeColor
 * and parseColorAction read art* attributes and use getArtColor to snapshot how the listed
 * elements look. They then attach a TouchEvent: executeArtColorNew applies the pressed look on
 * down, and executeArtColorOld restores the snapshot afterwards. progress shows a short-lived
 * progress dialog.
 */
package com.dalnera.artist.appj.common;

import android.app.ProgressDialog;

import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.xiaobao.common.Schema;
import com.dalnera.xiaobao.event.TouchEvent;
import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.html.UIFactory;
import com.dalnera.xiaobao.mission.Timeout;
import com.dalnera.xiaobao.page.Page;
import com.dalnera.xiaobao.ui.Attribute;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import java.util.LinkedList;

import org.json.JSONArray;

public class UITool {
    /**
     * With isdelete true, the old holder div is removed first, so the list replaces earlier rows,
     * as on a refresh. With false, rows are added to the existing holder, as when a further page
     * arrives. The container with the given id must exist.
     */
    public static void buildHtml(ArtPage page, Snippet sinppet, JSONArray list, String id,boolean isdelete) throws Exception {
        //html 生成算法
        if(isdelete&&Element.getById(id + "_tem")!=null){
            Element.getById(id).removeChild(Element.getById(id + "_tem"));
        }
        ///添加动态
        if(list!=null&&list.length()>0){
            // A null or empty list renders nothing and creates no holder, so with isdelete true
            // the container is left empty. Otherwise the holder is created once and reused, and
            // build reaches it by a fresh lookup by id.
            Div temdiv=(Div)Element.getById(id + "_tem");
            if(temdiv==null){
                Div temdiv1=new Div();
                temdiv1.setId(id + "_tem");
                Element.getById(id).append(temdiv1);
            }
            UIFactory.build(sinppet, list, Element.getById(id + "_tem"));
        }

    }

    public static void buildHtml(ArtPage page, String html, JSONArray list, String id,boolean isdelete) throws Exception {
        ///添加动态
        if(isdelete&&Element.getById(id + "_tem")!=null){
            Element.getById(id).removeChild(Element.getById(id + "_tem"));
        }
        if(list!=null&&list.length()>0){
            Div temdiv=(Div)Element.getById(id + "_tem");
            if(temdiv==null){
                Div temdiv1=new Div();
                temdiv1.setId(id + "_tem");
                Element.getById(id).append(temdiv1);
            }
            UIFactory.build(Schema.parse(html), list, Element.getById(id + "_tem"));
        }
    }

    /**
     * Always removes the previous holder, so each call replaces the rendered rows; this matches
     * the isdelete overload called with true.
     */
    public static void buildHtml(ArtPage page, Snippet sinppet, JSONArray list, String id) throws Exception {
        //html 生成算法
        if(Element.getById(id + "_tem")!=null){
            Element.getById(id).removeChild(Element.getById(id + "_tem"));
        }
        ///添加动态
        if(list!=null&&list.length()>0){
            Div temdiv=(Div)Element.getById(id + "_tem");
            if(temdiv==null){
                Div temdiv1=new Div();
                temdiv1.setId(id + "_tem");
                Element.getById(id).append(temdiv1);
            }
            UIFactory.build(sinppet, list, Element.getById(id + "_tem"));
        }

    }
    /**
     * The replacing form of the path-based overload, matching a call with isdelete true.
     */
    public static void buildHtml(ArtPage page, String html, JSONArray list, String id) throws Exception {
        ///添加动态
        if(Element.getById(id + "_tem")!=null){
            Element.getById(id).removeChild(Element.getById(id + "_tem"));
        }
        if(list!=null&&list.length()>0){
            Div temdiv=(Div)Element.getById(id + "_tem");
            if(temdiv==null){
                Div temdiv1=new Div();
                temdiv1.setId(id + "_tem");
                Element.getById(id).append(temdiv1);
            }
            UIFactory.build(Schema.parse(html), list, Element.getById(id + "_tem"));
        }
    }

    /**
     * Does nothing unless ele has an artid attribute. artid and arttype are comma-separated lists
     * paired by index, for example artid "icon,label" with arttype "image,span". arttype therefore
     * needs at least as many entries as artid.
     */
    public static void onChangeColor(Element ele) {
        String artid = ele.getAttribute("artid");
        if (artid != null) {
            String arttype = ele.getAttribute("arttype"),
                    artsrc = ele.getAttribute("artsrc"),
                    artcolor = ele.getAttribute("artcolor"),
                    artbgcolor = ele.getAttribute("artbgcolor");
            final String[] ids = artid.split(","), types = arttype.split(",");
            // The snapshot is taken once, when the handler is attached. Later restores write back
            // this snapshot, not any look set afterwards.
            final Object[] colors = UITool.getArtColor(ids, types);
            if (colors == null) {
                return;
            }
            // Pressing applies the pressed look; moving, releasing or cancelling restores the
            // snapshot.
            ele.onTouch(new TouchEvent() {
                @Override
                public void up(Page page, Element element) {
                    UITool.executeArtColorOld(ids, types, colors);
                }

                @Override
                public void move(Page page, Element element) {
                    UITool.executeArtColorOld(ids, types, colors);
                }

                @Override
                public void down(Page page, Element element) {
                    UITool.executeArtColorNew(ids, types, artsrc, artcolor, artbgcolor);
                }

                @Override
                public void cancel(Page page, Element element) {
                    UITool.executeArtColorOld(ids, types, colors);
                }
            });

        }
    }

    /**
     * Stores one value per id: the src for "image", the text color for "span" and the background
     * color for "div", with types compared case-insensitively. Any other type leaves its slot
     * null. If any id has no element, the whole result is null, so the callers attach no handler.
     */
    private static final Object[] getArtColor(String[] ids, String[] types) {
        Object[] strs = new Object[ids.length];
        for (int j = 0, len = ids.length; j < len; j++) {
            String id = ids[j],
                    type = types[j].toLowerCase();
            Element ele = Element.getById(id);
            if (ele == null) {
                strs = null;
                break;
            }
            if ("image".equals(type))
                strs[j] = ((Image) ele).getSrc();
            else if ("span".equals(type))
                strs[j] = ((Span) ele).getColor();
            else if ("div".equals(type))
                strs[j] = ((Div) ele).getBackgroundColor();
        }
        return strs;
    }

    /**
     * Writes the snapshot back. colors[j] must be a String for "image" and an Integer for "span"
     * and "div", or the cast throws.
     */
    private static final void executeArtColorOld(String[] ids, String[] types, Object[] colors) {
        String[] ss = new String[ids.length];
        for (int j = 0, len = ids.length; j < len; j++) {
            String id = ids[j],
                    type = types[j].toLowerCase();
            Element ele = Element.getById(id);
            if ("image".equals(type)) {
                Image temimg = (Image) ele;
                temimg.setSrc((String) colors[j]);
            } else if ("span".equals(type)) {
                Span temspan = (Span) ele;
                temspan.setColor((Integer) colors[j]);
            } else if ("div".equals(type)) {
                Div temdiv = (Div) ele;
                temdiv.setBackgroundColor((Integer) colors[j]);
            }
        }
    }

    private static final void executeArtColorNew(String[] ids, String[] types, String artsrc, String artcolor, String artbgcolor) {
        String[] ss = new String[ids.length];
        for (int j = 0, len = ids.length; j < len; j++) {
            String id = ids[j],
                    type = types[j].toLowerCase();
            Element ele = Element.getById(id);
            if ("image".equals(type)) {
                Image temimg = (Image) ele;
                temimg.setSrc("res://" + artsrc);
            } else if ("span".equals(type)) {
                Span temspan = (Span) ele;
                // Example: "#ff0000" drops the "#" and parses "ff0000" as 16711680. A hex value
                // above 7fffffff throws NumberFormatException, and artcolor must be present
                // whenever a span is listed.
                temspan.setColor(Attribute.color(Integer.valueOf(artcolor.substring(1), 16)));
            } else if ("div".equals(type)) {
                Div temdiv = (Div) ele;
                // When artbgcolor is absent, the div is left as it is.
                if(artbgcolor!=null){
                    temdiv.setBackgroundColor(Attribute.color(Integer.valueOf(artbgcolor.substring(1), 16)));
                }

            }
        }
    }


    /**
     * Walks the subtree depth first. A child without artid is searched recursively, while a child
     * with artid gets a handler and its own children are not searched. The element passed in is
     * never wired itself, only its descendants. Moving does nothing here, whereas onChangeColor
     * restores the snapshot on move.
     */
    public static void parseColorAction(Element element) {
        if (element != null) {
            LinkedList<Element> list = element.getChildren();
            if (list != null) {
                int size = list.size();
                Element ele = null;
                String artid, arttype;
                for (int i = 0; i < size; i++) {
                    ele = list.get(i);
                    artid = ele.getAttribute("artid");
                    if(artid==null){
                        UITool.parseColorAction(ele);
                    }else{
                        arttype = ele.getAttribute("arttype");
                        final String artsrc = ele.getAttribute("artsrc");
                        final String artcolor = ele.getAttribute("artcolor");
                        final String artbgcolor = ele.getAttribute("artbgcolor");
                        final String[] ids = artid.split(","), types = arttype.split(",");
                        // An element whose listed ids are not all found gets no handler.
                        final Object[] colors = UITool.getArtColor(ids, types);
                        if (colors != null) {
                                ele.onTouch(new TouchEvent() {
                                    @Override
                                    public void up(Page page, Element element) {
                                        UITool.executeArtColorOld(ids, types, colors);
                                    }
                                    @Override
                                    public void move(Page page, Element element) {

                                    }
                                    @Override
                                    public void down(Page page, Element element) {
                                        UITool.executeArtColorNew(ids, types, artsrc, artcolor, artbgcolor);
                                    }
                                    @Override
                                    public void cancel(Page page, Element element) {
                                        UITool.executeArtColorOld(ids, types, colors);
                                    }
                                });

                        }
                    }
                }
            }
        }
    }

    /**
     * The dialog shows only the message, with no progress value set, and is dismissed when the
     * wait below ends.
     */
    public static void progress(final ArtPage page, String message) {
        final ProgressDialog progress = new ProgressDialog(page);
        progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progress.setMessage(message);
        progress.show();
        (new Timeout("load_wait", 1000) {
            @Override
            public Object handle() throws Exception {
                super.handle();
                // closed once the wait is over, on the main thread and while the page still has its window
                page.runOnUiThread(new Runnable() {
                    public void run() {
                        if (!page.isDestroyed()) {
                            progress.dismiss();
                        }
                    }
                });
                return null;
            }
        }).go();

    }
}
