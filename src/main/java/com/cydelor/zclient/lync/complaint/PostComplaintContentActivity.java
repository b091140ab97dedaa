/*
 * Lets the user write a complaint and attach media. Tapping the adapter's add tile asks for
 * storage permission, then opens a bottom popup offering gallery, camera or cancel. Gallery and
 * camera both launch the picker with request code 188, and onActivityResult appends whatever comes
 * back to selectList, the list the grid adapter also holds. Tapping an attached item opens an
 * image, video or audio preview, chosen from the item's MIME type. Submit checks only the text and
 * the adapter's item count, then shows a toast and closes the screen.
 */
package com.cydelor.zclient.lync.complaint;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.luck.picture.lib.PicturePlayAudioActivity;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureVideoPlayActivity;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.Permission;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.DoubleUtils;
import com.cydelor.zclient.BaseActivity;
import com.cydelor.zclient.R;
import com.cydelor.zclient.ui.text.TypefaceEditText;
import com.cydelor.zclient.utils.ContextUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PostComplaintContentActivity extends BaseActivity {

    /**
     * Assigned in onCreate and read by the submit handler and by onActivityResult.
     */
    private GridImageAdapter adapter;
    private RecyclerView mRecyclerView;
    /**
     * The popup holding the gallery, camera and cancel choices. It is rebuilt each time permission
     * is granted and set back to null once a choice dismisses it.
     */
    PopupWindow pop;

    /**
     * The selection limit given to the adapter; the gallery picker gets what is left of it.
     */
    int maxSelectNum = 9;

    /**
     * The single list of picked media. The adapter holds this same reference, previews read from
     * it by position, and the gallery limit is computed from its size.
     */
    List<LocalMedia> selectList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lync_post_complaint_activity);
        mRecyclerView = findViewById(R.id.recycler);
        // The window pans instead of resizing when the keyboard opens, so the layout keeps its
        // size while typing.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        TypefaceEditText editTextContent = findViewById(R.id.input_complaint_content);
        AppCompatButton submitBtn = findViewById(R.id.lync_submit_btn);
        AppCompatTextView backButton = findViewById(R.id.back_button);
        backButton.setOnClickListener((view) -> {
            finish();
        });
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                System.out.println("此时的"+editTextContent.getText().toString()+"adapter.getItemCount()"+adapter.getItemCount());

                // Both conditions must hold: the text is non-empty and the adapter reports more
                // than one item. Otherwise the empty hint is shown and the screen stays open.
                if (!editTextContent.getText().toString().isEmpty() && adapter.getItemCount()>1){
                    ContextUtils.showCenterToast( getString(R.string.lync_complaint_sumbit_hint),PostComplaintContentActivity.this);
                    finish();
                } else {
                    ContextUtils.showCenterToast( getString(R.string.lync_complaint_empty_hint),PostComplaintContentActivity.this);
                }

            }
        });
        FullyGridLayoutManager manager = new FullyGridLayoutManager(PostComplaintContentActivity.this);
        mRecyclerView.setLayoutManager(manager);
        // The listener passed here is the field declared near the end of the class. It is already
        // set, because field initializers run before onCreate.
        adapter = new GridImageAdapter(PostComplaintContentActivity.this, onAddPicClickListener);
        // The adapter gets the same list object, so later additions to selectList show up once the
        // adapter is notified.
        adapter.list = selectList;
        adapter.selectMax = maxSelectNum;
        mRecyclerView.setAdapter(adapter);
        adapter.mItemClickListener = new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Skips the click when nothing is attached; otherwise position is used directly as
                // an index into selectList.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    // 1 = image, 2 = video, 3 = audio
                    int mediaType;
                    // Example: "video/mp4" gives 2, "audio/mpeg" gives 3, and "image/jpeg" or an
                    // empty type gives 1.
                    if (!TextUtils.isEmpty(pictureType)) {
                        if (pictureType.startsWith("video")) {
                            mediaType = 2;
                        } else if (pictureType.startsWith("audio")) {
                            mediaType = 3;
                        } else {
                            mediaType = 1;
                        }
                    } else {
                        mediaType = 1;
                    }
                    switch (mediaType) {
                        case 1: {
                            // 预览图片
                            PictureSelector selector = PictureSelector.create(PostComplaintContentActivity.this);
                            // A rapid second tap is ignored, so the preview is not started twice.
                            if (!DoubleUtils.isFastDoubleClick()) {
                                Intent intent = new Intent(selector.getActivity(), PictureExternalPreviewActivity.class);
                                // The whole list is sent as a Serializable extra, together with
                                // the tapped position, so the preview opens on that item.
                                intent.putExtra("previewSelectList", (Serializable) selectList);
                                intent.putExtra("position", position);
                                selector.getActivity().startActivity(intent);
                                selector.getActivity().overridePendingTransition(com.luck.picture.lib.R.anim.a5, 0);
                            }
                            break;
                        }
                        case 2: {
                            // 预览视频
                            PictureSelector selector = PictureSelector.create(PostComplaintContentActivity.this);
                            if (!DoubleUtils.isFastDoubleClick()) {
                                Intent intent = new Intent(selector.getActivity(), PictureVideoPlayActivity.class);
                                // Video and audio previews get only the tapped item's path, not
                                // the whole list.
                                intent.putExtra("video_path", media.path);
                                selector.getActivity().startActivity(intent);
                            }
                            break;
                        }
                        case 3: {
                            // 预览音频
                            PictureSelector selector = PictureSelector.create(PostComplaintContentActivity.this);
                            if (!DoubleUtils.isFastDoubleClick()) {
                                Intent intent = new Intent(selector.getActivity(), PicturePlayAudioActivity.class);
                                intent.putExtra("audio_path", media.path);
                                selector.getActivity().startActivity(intent);
                                selector.getActivity().overridePendingTransition(com.luck.picture.lib.R.anim.a5, 0);
                            }
                            break;
                        }
                    }
                }
            }
        };


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored. Only request code 188 is handled, which is the code both
        // picker launches use.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    List<LocalMedia> result = new ArrayList<>();
                    // A missing intent or a missing extra becomes an empty list, so addAll below
                    // never gets null.
                    if (data != null) {
                        result =
                            (List<LocalMedia>) data.getSerializableExtra("extra_result_media");
                        if (result == null) {
                            result = new ArrayList<>();
                        }
                    }
                    // New results are appended to earlier picks rather than replacing them: 3
                    // picked before plus 2 now leaves 5.
                    selectList.addAll(result);
                    adapter.list = selectList;
                    // The assignment above points the adapter at the same list, so this notify
                    // call is what makes the grid redraw.
                    adapter.notifyDataSetChanged();

                    break;
            }
        }
    }

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @SuppressLint("CheckResult")
        @Override
        public void onAddPicClick() {
            RxPermissions rxPermissions = new RxPermissions(PostComplaintContentActivity.this);
            // requestEach emits one Permission result for the single permission requested. The
            // popup is built only when that permission is granted; otherwise a short toast is
            // shown.
            rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) throws Exception {
                            if (permission.granted) {
                                View contentView = View.inflate(PostComplaintContentActivity.this, R.layout.lync_complaint_bottom_dialog, null);
                                TextView tv_album = contentView.findViewById(R.id.tv_album);
                                TextView tv_camera = contentView.findViewById(R.id.tv_camera);
                                TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
                                pop = new PopupWindow(contentView,
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT);

                                // A transparent background together with outside-touchable and
                                // focusable lets a tap outside the popup, or Back, close it.
                                pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                pop.setOutsideTouchable(true) ;
                                pop.setFocusable(true) ;
                                // The activity window is dimmed to half opacity while the popup
                                // shows, and the dismiss listener restores full opacity however
                                // the popup closes.
                                WindowManager.LayoutParams lp = getWindow().getAttributes();
                                lp.alpha = 0.5f;
                                getWindow().setAttributes(lp);
                                pop.setOnDismissListener(new PopupWindow.OnDismissListener() {

                                    @Override public void onDismiss() {
                                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                                        lp.alpha = 1f;
                                        getWindow().setAttributes(lp);

                                    }
                                });
                                pop.setAnimationStyle(R.style.lync_menu_photo_anim);

                                pop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                                View.OnClickListener listener = new View.OnClickListener() {

                                    @Override
                                    public void onClick(View view) {
                                        switch (view.getId()) {
                                            // Gallery allows any media type, capped at
                                            // maxSelectNum minus what is already attached: with 9
                                            // allowed and 4 attached, at most 5 more can be
                                            // picked.
                                            case R.id.tv_album:
                                                //相册
                                                PictureSelectionModel pictureSelectionModel = PictureSelector.create(PostComplaintContentActivity.this)
                                                        .openGallery(PictureMimeType.ofAll())
                                                        .selectionMode(2)
                                                        .maxSelectNum(maxSelectNum - selectList.size())
                                                        .minSelectNum(1)
                                                        .imageSpanCount(4);// 每行显示个数
                                                pictureSelectionModel.forResult(188);
                                                break;
                                            // A camera capture returns through the same request
                                            // code 188, so its result is appended exactly like a
                                            // gallery pick.
                                            case R.id.tv_camera:
                                                PictureSelector.create(PostComplaintContentActivity.this)
                                                        .openCamera(PictureMimeType.ofAll())
                                                        .forResult(188);
                                                break;
                                            default:
                                                break;

                                        }
                                        // Runs after every button, including cancel, so any choice
                                        // closes the popup. pop is then cleared so a dismissed
                                        // popup is not reused.
                                        if (pop != null && pop.isShowing()) {
                                            pop.dismiss();
                                            pop = null;
                                        }
                                    }
                                };

                                // One listener serves all three buttons and branches on the
                                // clicked view's id.
                                tv_album.setOnClickListener(listener);
                                tv_camera.setOnClickListener(listener);
                                tv_cancel.setOnClickListener(listener);

                            } else {
                                Toast.makeText(PostComplaintContentActivity.this, "拒绝", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        }
    };

}
