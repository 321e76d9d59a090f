/*
 * Queues the request for the next list page, taking the page number from the trailing number in a
 * mission name.
 */
package com.dalnera.artist.appj.common;

import com.dalnera.artist.appj.action.ArtJsonRequestor;
import com.dalnera.xiaobao.common.Device;

public class ArtJsonTool {
    /**
     * @param mission  当前页面的 mission
     * @param dirname 存放临时文件的文件夹
     * @param url 请求路径
     * */
    public static void requestData(String dirname,String mission,String url) {
        // Example: mission "list_3_refresh" yields 3, so page 4 is requested under the mission
        // "other_<millis>_list_3_refresh_4". A name without a trailing number, page 0, or a
        // network type other than 1 requests nothing.
        if (mission.matches("^.+?_(\\d+)(_refresh)?$")) {
            int temp = Tool.getNum(mission.replaceAll("^.+?_(\\d+)(_refresh)?$", "$1"));
            if (temp > 0) {
                temp++;
                if (Device.getNetworkType() == 1) {
                        ///加载二级
                        new ArtJsonRequestor(true,
                                dirname,
                                "other_"+System.currentTimeMillis()+"_"+mission+"_"+temp,
                                url+"&op_p=" + temp).go();

                }
            }
        }
    }

}
