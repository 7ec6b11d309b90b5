/*
 * This stub builds only an input bar over a function panel. The library's keyboard also has a
 * voice button, an emoticon tool bar and a page indicator, and it sizes its panel to the soft
 * keyboard's height; none of these exist here.
 */
package sj.keyboard;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import sj.keyboard.adpater.PageSetAdapter;
import sj.keyboard.widget.EmoticonsEditText;
import sj.keyboard.widget.EmoticonsFuncView;
import sj.keyboard.widget.FuncLayout;

/**
 * Stand-in for XhsEmoticonsKeyboard's XhsEmoticonsKeyBoard (the library is not served): the chat input bar
 * (emoticon button, text input, apps button, send button shown once there is text) over a function panel
 * that shows the emoticons or the apps view added with {@link #addFuncView}. Built in code, without resources.
 */
public class XhsEmoticonsKeyBoard extends LinearLayout implements View.OnClickListener {

    public static final int FUNC_TYPE_EMOTION = -1;
    public static final int FUNC_TYPE_APPPS = -2;

    protected LinearLayout mInputBar;
    protected ImageView mBtnFace;
    protected EmoticonsEditText mEtChat;
    protected ImageView mBtnMultimedia;
    protected Button mBtnSend;
    protected FuncLayout mLyKvml;
    protected EmoticonsFuncView mEmoticonsFuncView;

    public XhsEmoticonsKeyBoard(Context context) {
        this(context, null);
    }

    public XhsEmoticonsKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mInputBar = inflateKeyboardBar(context);
        addView(mInputBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mLyKvml = new FuncLayout(context);
        addView(mLyKvml, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        mEmoticonsFuncView = new EmoticonsFuncView(context);
        mLyKvml.addFuncView(FUNC_TYPE_EMOTION, mEmoticonsFuncView);
    }

    /** The input bar: emoticon button, input, apps button, send button. */
    protected LinearLayout inflateKeyboardBar(Context context) {
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        mBtnFace = new ImageView(context);
        mBtnFace.setImageResource(android.R.drawable.btn_star);
        mBtnFace.setOnClickListener(this);
        bar.addView(mBtnFace, new LayoutParams(size, size));
        mEtChat = new EmoticonsEditText(context);
        mEtChat.setOnClickListener(this);
        bar.addView(mEtChat, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mBtnMultimedia = new ImageView(context);
        mBtnMultimedia.setImageResource(android.R.drawable.ic_input_add);
        mBtnMultimedia.setOnClickListener(this);
        bar.addView(mBtnMultimedia, new LayoutParams(size, size));
        mBtnSend = new Button(context);
        mBtnSend.setText("发送");
        mBtnSend.setVisibility(GONE);
        bar.addView(mBtnSend, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, size));
        mEtChat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean empty = TextUtils.isEmpty(s);
                mBtnSend.setVisibility(empty ? GONE : VISIBLE);
                mBtnMultimedia.setVisibility(empty ? VISIBLE : GONE);
            }
        });
        return bar;
    }

    public void setAdapter(PageSetAdapter adapter) {
        mEmoticonsFuncView.setAdapter(adapter);
    }

    /** Adds the apps view (opened by the apps button). */
    public void addFuncView(View view) {
        mLyKvml.addFuncView(FUNC_TYPE_APPPS, view);
    }

    public void addOnFuncKeyBoardListener(FuncLayout.OnFuncKeyBoardListener listener) {
        mLyKvml.addOnKeyBoardListener(listener);
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnFace) {
            toggleFuncView(FUNC_TYPE_EMOTION);
        } else if (v == mBtnMultimedia) {
            toggleFuncView(FUNC_TYPE_APPPS);
        } else if (v == mEtChat) {
            mLyKvml.hideAllFuncView();
        }
    }

    protected void toggleFuncView(int key) {
        hideSoftKeyboard();
        mLyKvml.toggleFuncView(key);
    }

    /** Closes the panel and the soft keyboard. */
    public void reset() {
        hideSoftKeyboard();
        mLyKvml.hideAllFuncView();
    }

    private void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mEtChat.getWindowToken(), 0);
        }
    }

    public EmoticonsEditText getEtChat() {
        return mEtChat;
    }

    public Button getBtnSend() {
        return mBtnSend;
    }
}
