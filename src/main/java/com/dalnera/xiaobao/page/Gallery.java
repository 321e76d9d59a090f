/*
 * Shows a full-screen black page with a loading gif while big-image data is fetched, then hands
 * that data to the BigImage activity. onLoad decodes the "url" parameter, or "datasrc" when "url"
 * is absent, and starts an ArtJsonRequestor with the mission "load_bigimg". complete reads the
 * JSON "data" object, packs the pictures, texts, title, index and counters into an Intent, starts
 * BigImage and finishes this page. error shows a tip for the same mission.
 */
package com.dalnera.xiaobao.page;

import android.content.Intent;
import android.util.Log;

import com.dalnera.artist.appj.action.ArtJsonRequestor;
import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.shown.BigImage;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Gif;

import java.net.URLDecoder;
import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * 大图查看界面  */
public class Gallery extends ArtPage {
    @Override
    public Element createBody() throws Exception {
        return new Div().setAlign(5, 2).setHeight(1f).setBackgroundColor(0xff000000)
                .append(new Gif().setWidth(25).setHeight(25));
    }

    @Override
    public Element createTitle() throws Exception {
        return null;
    }

    @Override
    protected Element createNavigator() throws Exception {
        return null;
    }

    @Override
    protected void onLoad() throws Exception {
        super.onLoad();
        // The chosen parameter is URL-decoded as UTF-8 before the request is sent.
        String url = URLDecoder.decode(getString(getString("url") != null ? "url" : "datasrc"), "utf-8");
        Log.e("url", url);
        new ArtJsonRequestor(false, null, "load_bigimg", url).go();
    }

    @Override
    public void complete(String mission, Object data) throws Exception {
        super.complete(mission, data);
        if (mission.startsWith("load_bigimg")) {
            JSONObject obj = ((JSONObject) data).getJSONObject("data");
            Intent intent = new Intent(this, BigImage.class);
            // split takes a regex, so the pipe is escaped to split on a literal '|'; "a.jpg|b.jpg"
            // gives two entries. Trailing empty pieces are dropped.
            String[] pics = obj.getString("pictures").split("\\|");
            String[] txts = obj.getString("texts").split("\\|");
            String title = obj.getString("title");
            int index = obj.getInt("index");
            int show = obj.getInt("show");
            // The three counters stay 0 unless show is 1, and only then are they read from the
            // JSON; show == 1 also sets the show_actions flag.
            int sctotme = 0, pltotme = 0, sharetotme = 0;
            if (show == 1) {
                sctotme = obj.getInt("sctotme");
                pltotme = obj.getInt("pltotme");
                sharetotme = obj.getInt("sharetotme");
            }
            int id = obj.getInt("id");
            intent.putExtra("image_urls", pics);
            intent.putExtra("image_txts", txts);
            intent.putExtra("image_index", index);
            intent.putExtra("title", title);
            intent.putExtra("show_actions", show == 1);
            intent.putExtra("sctotme", sctotme);
            intent.putExtra("pltotme", pltotme);
            intent.putExtra("sharetotme", sharetotme);
            intent.putExtra("uid", uid);
            // Sends the raw parameter value URL-encoded again, not the decoded url used for the
            // request.
            intent.putExtra("url", URLEncoder.encode(getString(getString("url") != null ? "url" : "datasrc"), "utf-8"));
            intent.putExtra("id", id);
            startActivity(intent);
            // Finishing after the start keeps this loading page from staying beneath BigImage.
            finish();
        }
    }

    @Override
    public void error(String mission, Exception ex) throws Exception {
        super.error(mission, ex);
        // startsWith also matches mission names that carry a suffix.
        if (mission.startsWith("load_bigimg"))
            tip("图片不存在");
    }

    @Override
    public int exitTransition() {
        return 0;
    }
}
