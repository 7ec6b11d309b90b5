/*
 * Shows a promotion card built from a chat message whose "msgtype" attribute holds JSON with a
 * track section: a title, a formatted time, the content text and a horizontal strip of images.
 * handleMessage parses that JSON and stores the track in promotion, which onClick later reads, so
 * the save button does nothing until a message with a track has been bound. Copy puts the shown
 * content on the clipboard. Save starts one FileUtil download per image, and handler turns each
 * download result into a toast.
 */
package com.biz.app.im.holder;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.biz.app.R;
import com.biz.app.im.entity.MessageType;
import com.biz.app.im.entity.TrackBean;
import com.biz.app.util.FileUtil;
import com.biz.app.util.TimeUtil;
import com.biz.http.util.GsonUtil;
import com.hyphenate.chat.EMMessage;

// 商品推广
public class GoodsPromotionViewHolder extends BaseChatViewHolder implements View.OnClickListener {
    Context context;
    private TextView textHeader;
    private TextView textHeaderTime;
    private TextView content;
    private RecyclerView rvGoodsPromotionImgs;
    private Button btnCopy;
    private Button btnSaveAllImgs;
    private FrameLayout container;
    private GoodsImageAdapter goodsImageAdapter;

    /**
     * Set only by handleMessage when the parsed JSON has a track, and kept until the next such
     * bind; onClick reads it to find the image list.
     */
    private TrackBean promotion;

    public GoodsPromotionViewHolder(View itemView, final int mode, Context context) {
        super(itemView);
        this.context = context;
        this.mType = mode;
        container = (FrameLayout) itemView.findViewById(R.id.container);
        textHeader = (TextView) itemView.findViewById(R.id.text_header);
        textHeaderTime = (TextView) itemView.findViewById(R.id.text_header_time);
        content = (TextView) itemView.findViewById(R.id.content);
        rvGoodsPromotionImgs = (RecyclerView) itemView.findViewById(R.id.rvGoodsPromotionImgs);
        btnCopy = (Button) itemView.findViewById(R.id.btnCopy);
        // The holder is the listener for both buttons, and onClick tells them apart by view id.
        btnCopy.setOnClickListener(this);
        btnSaveAllImgs = (Button) itemView.findViewById(R.id.btnSaveAllImgs);
        btnSaveAllImgs.setOnClickListener(this);
        //设置LinearLayoutManager,方向为横向
        LinearLayoutManager linearLayout = new LinearLayoutManager(context);
        linearLayout.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The image strip scrolls sideways, so a long image list stays on one row of the card.
        rvGoodsPromotionImgs.setLayoutManager(linearLayout);
    }

    @Override
    public void handleMessage(EMMessage message) {
        // The inherited text handling runs first; the promotion fields below then fill in this
        // holder's own views.
        handleTextMessage(message);
        // A missing attribute yields an empty string here rather than null, and that string is
        // passed to the parser as it is.
        String attr = message.getStringAttribute("msgtype", "");
        MessageType messageType = GsonUtil.fromJson(attr, MessageType.class);
        // If parsing gives null or there is no track, nothing below runs and the views keep what
        // an earlier bind set.
        if (messageType != null && messageType.track != null) {
            promotion = messageType.track;
            textHeader.setText(promotion.getTitle());
            // The track time must be a numeric string: Long.valueOf throws NumberFormatException
            // on null or non-digit text, and the bind stops at that point.
            String time = TimeUtil.format(Long.valueOf(promotion.getTime()), "MM-dd HH:mm");
            textHeaderTime.setText(time);
            content.setText(promotion.getContent());
            // A new adapter is made on every bind. The null adapter in the else branch clears
            // images left over from an earlier message when this holder is recycled.
            if (promotion.getImgs() != null && promotion.getImgs().size() > 0) {
                goodsImageAdapter = new GoodsImageAdapter(context);
                goodsImageAdapter.setList(promotion.getImgs());
                rvGoodsPromotionImgs.setAdapter(goodsImageAdapter);
            } else {
                rvGoodsPromotionImgs.setAdapter(null);
            }
        }
    }


    /**
     * The empty body means no timestamp handling from the base runs for promotion cards; the card
     * shows its own time in textHeaderTime.
     */
    @Override
    public void setTimestamp(EMMessage message, EMMessage previousMessage, int position) {
    }

    @Override
    protected void onUpdateView() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCopy:
                ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // This copies the displayed text, trimmed of leading and trailing whitespace, and
                // not the raw track content.
                cmb.setText(content.getText().toString().trim());
                Toast.makeText(context, "已复制到剪切板", Toast.LENGTH_SHORT).show();
                break;
            case R.id.btnSaveAllImgs:
                // Requires a bound track with at least one image. For example, three images start
                // three downloads and can produce three toasts.
                if (promotion != null && promotion.getImgs() != null && promotion.getImgs().size() > 0) {
                    for (String img : promotion.getImgs() ) {
                        FileUtil.downloadQiniuFile(context, img, handler);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the holder, so the
     * toasts run on that thread. Each message's what code selects one of three toasts, and any
     * other code is ignored.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case FileUtil.DOWNLOAD_FILE_SUCCESS:
                    Toast.makeText(context, "保存图片成功", Toast.LENGTH_SHORT).show();
                    break;
                case FileUtil.DOWNLOAD_FILE_FAILED:
                    Toast.makeText(context, "保存图片失败", Toast.LENGTH_SHORT).show();
                    break;
                case FileUtil.DOWNLOAD_FILE_EXIST:
                    Toast.makeText(context, "图片已存在", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        };
    };
}
