/*
 * Describes one banner image, and getNewlyncImages builds four of them for the current language.
 * The language comes from the stored "language" setting, falling back to the device locale's
 * language when that setting is an empty string. English gets its own drawables, and every other
 * language gets the same set as Chinese.
 */
package com.cydelor.zclient.lync.bean;

import android.content.Context;

import com.cydelor.zclient.R;
import com.cydelor.zclient.lync.language.SpUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class DataBean {
   
    public Integer imageRes;
   
    public String title;
    
    public int viewType;

    /**
     * Private, so entries are only created inside getNewlyncImages.
     */
    private DataBean(Integer res, String title, int viewType) {
        this.imageRes = res;
        this.title = title;
        this.viewType = viewType;
    }

    public static List<DataBean> getNewlyncImages(Context context) {

        List<DataBean> list = new ArrayList<DataBean>();
         String language;
         // getInstance runs before the static read below, and its return value is not kept.
         SpUtil.getInstance(context) ;
         language =  SpUtil.getString("language") ;
        System.out.println(language+"local");
        // Example: a stored value of "" on a device set to French gives "fr", which falls to the
        // default branch.
        if("".equals(language)){
            language = Locale.getDefault().getLanguage();
        }
        System.out.println("local"+language);

        switch (language){
            // Each branch adds four entries titled "1" to "4", with view types 1, 3, 3, 1 in that
            // order.
            case "en":
                list.add(new DataBean(R.drawable.lync_first_icon_en_1, "1", 1));
                list.add(new DataBean(R.drawable.lync_first_icon_en_2, "2", 3));
                list.add(new DataBean(R.drawable.lync_first_icon_en_3, "3", 3));
                list.add(new DataBean(R.drawable.lync_first_icon_en_4, "4", 1));
                break;
            case "zh":
            case "ch":
                    list.add(new DataBean(R.drawable.lync_first_icon_1, "1", 1));
                    list.add(new DataBean(R.drawable.lync_first_icon_2, "2", 3));
                    list.add(new DataBean(R.drawable.lync_first_icon_3, "3", 3));
                    list.add(new DataBean(R.drawable.lync_first_icon_4, "4", 1));
                break;
            default:
                list.add(new DataBean(R.drawable.lync_first_icon_1, "1", 1));
                list.add(new DataBean(R.drawable.lync_first_icon_2, "2", 3));
                list.add(new DataBean(R.drawable.lync_first_icon_3, "3", 3));
                list.add(new DataBean(R.drawable.lync_first_icon_4, "4", 1));
                break;
        }

        return list;
    }
}
