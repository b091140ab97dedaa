/*
 * Tests how DataBean.getNewlyncImages picks the banner drawables and how
 * NewlyncBannerImagesAdapter shows them. saveLanguage writes the language key into the
 * SharedPreferences file named by SpUtil.SP_NAME, and the tests change the JVM default locale
 * directly. The @After hook puts back the locale captured when the class loaded, so later tests
 * are unaffected. images() reduces the bean list to drawable ids, so whole lists can be compared
 * with equals.
 */
package com.cydelor.zclient.lync.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydelor.zclient.R;
import com.cydelor.zclient.lync.bean.DataBean;
import com.cydelor.zclient.lync.language.SpUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class NewlyncBannerImagesAdapterTest {
    private static final Locale DEVICE_LOCALE = Locale.getDefault();
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void restoreLocale() {
        Locale.setDefault(DEVICE_LOCALE);
    }

    private void saveLanguage(String language) {
        // commit() writes synchronously, so the next getNewlyncImages call already sees the value.
        app.getSharedPreferences(SpUtil.SP_NAME, Context.MODE_PRIVATE).edit().putString("language", language).commit();
    }

    private List<Integer> images() {
        List<Integer> images = new ArrayList<>();
        for (DataBean bean : DataBean.getNewlyncImages(app)) {
            images.add(bean.imageRes);
        }
        return images;
    }

    private static List<Integer> english() {
        return List.of(R.drawable.lync_first_icon_en_1, R.drawable.lync_first_icon_en_2,
                R.drawable.lync_first_icon_en_3, R.drawable.lync_first_icon_en_4);
    }

    @Test
    public void bannerShowsTheEnglishImagesFullSizeAndCropped() {
        saveLanguage("en");
        NewlyncBannerImagesAdapter adapter = new NewlyncBannerImagesAdapter(DataBean.getNewlyncImages(app));
        FrameLayout banner = new FrameLayout(app);

        List<Integer> shown = new ArrayList<>();
        // Each position gets its own holder, created for that position's view type and then bound,
        // as a RecyclerView would do it.
        for (int position = 0; position < adapter.getItemCount(); position++) {
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(banner, adapter.getItemViewType(position));
            adapter.onBindViewHolder(holder, position);
            ImageView image = (ImageView) holder.itemView;
            assertEquals(ImageView.ScaleType.CENTER_CROP, image.getScaleType());
            assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, image.getLayoutParams().width);
            assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, image.getLayoutParams().height);
            // The shadow reports the resource id the drawable was loaded from, which lets the test
            // compare drawables by id.
            shown.add(shadowOf(image.getDrawable()).getCreatedFromResId());
        }
        // The banner loops: the first and last positions repeat the last and first images.
        assertEquals(english(), shown.subList(1, 5));
    }

    @Test
    public void otherSavedLanguageOrDeviceLocaleChoosesTheImages() {
        List<Integer> others = List.of(R.drawable.lync_first_icon_1, R.drawable.lync_first_icon_2,
                R.drawable.lync_first_icon_3, R.drawable.lync_first_icon_4);
        // A saved non-English language picks the other set even though the locale is English, so
        // the saved value wins over the locale.
        saveLanguage("fr");
        Locale.setDefault(Locale.ENGLISH);
        assertEquals(others, images());

        // With an empty saved language the locale decides: English gives the English set and
        // Chinese gives the other set.
        saveLanguage("");
        assertEquals(english(), images());
        Locale.setDefault(Locale.CHINESE);
        assertEquals(others, images());
    }
}
