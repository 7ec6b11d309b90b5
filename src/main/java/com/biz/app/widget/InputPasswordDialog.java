/*
 * A bottom-styled dialog with its own digit keypad that collects a six-digit PIN. Each keypad tap
 * appends a digit to myPassword. setPassword then fills the next of six display cells with a dot
 * and calls setJump to check whether the entry is complete. At exactly six digits the callback
 * receives the string and the dialog dismisses itself half a second later. The delete area removes
 * the last digit, and setDelete blanks the cell that digit occupied. onCreateView must run before
 * any click, since it binds every view and listener.
 */
package com.biz.app.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.biz.app.R;

public class InputPasswordDialog extends DialogFragment implements View.OnClickListener{
    private TextView password_one;
    private TextView password_two;
    private TextView password_three;
    private TextView password_four;
    private TextView password_five;
    private TextView password_six;
    private TextView[] password = new TextView[6];
    /**
     * The digits entered so far, in tap order; its length alone decides which display cell is
     * filled or cleared.
     */
    private String myPassword = "";

    private TextView text_one;
    private TextView text_two;
    private TextView text_three;
    private TextView text_four;
    private TextView text_five;
    private TextView text_six;
    private TextView text_seven;
    private TextView text_eight;
    private TextView text_nine;
    private TextView text_zore;

    private ImageView mageView_delete;
    private RelativeLayout rl_delete;
    private ImageView magView_cancel;
    private TextView tv_confirm;
    private Context context;
    private LinearLayout ll_password;

    /**
     * Null when the no-argument constructor is used, which is why setJump checks it before
     * calling.
     */
    private CallBackPassword callBack;

    /**
     * The fragment framework recreates fragments through this constructor; an instance built this
     * way has no callback, so a completed PIN is reported to nobody.
     */
    public InputPasswordDialog() {
    }

    public InputPasswordDialog(Context context, CallBackPassword callBack) {
        this.context = context;
        this.callBack = callBack;
    }

    /**
     * Receives the entered digits once their count reaches six.
     */
    public interface CallBackPassword{
        void getPassword(String myPassword);
    }

    @Override
    public void onClick(View v) {
        // A tap arriving while more than six digits are held only trims the string back to six;
        // that tap's own key is not added.
        if(myPassword.length() > 6){
            myPassword = myPassword.substring(0,6);
        }else if(v.getId() == R.id.text_one){
            myPassword = myPassword + "1";
            setPassword();
        }else if(v.getId() == R.id.text_two){
            myPassword = myPassword + "2";
            setPassword();
        }else if(v.getId() == R.id.text_three){
            myPassword = myPassword + "3";
            setPassword();
        }else if(v.getId() == R.id.text_four){
            myPassword = myPassword + "4";
            setPassword();
        }else if(v.getId() == R.id.text_five){
            myPassword = myPassword + "5";
            setPassword();
        }else if(v.getId() == R.id.text_six){
            myPassword = myPassword + "6";
            setPassword();
        }else if(v.getId() == R.id.text_seven){
            myPassword = myPassword + "7";
            setPassword();
        }else if(v.getId() == R.id.text_eight){
            myPassword = myPassword + "8";
            setPassword();
        }else if(v.getId() == R.id.text_nine){
            myPassword = myPassword + "9";
            setPassword();
        }else if(v.getId() == R.id.text_zore){
            myPassword = myPassword + "0";
            setPassword();
        }else if(v.getId() == R.id.rl_delete){
            // Without this guard, substring(0, -1) on an empty string would throw.
            if(myPassword.length() == 0) return;
            myPassword = myPassword.substring(0,myPassword.length() - 1);
            // Passes the shortened string, whose length is the index of the cell that held the
            // removed digit.
            setDelete(myPassword);
        }else if(v.getId() == R.id.magView_cancel){
            // Closes without invoking the callback, so a cancelled entry is never reported.
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set here, before the dialog is created, for the theme to apply to it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.bottom_dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The window background is replaced before inflation so the dialog's own frame is covered
        // by this colour.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0xde313132));
        // attachToRoot is false because the DialogFragment attaches the returned view itself.
        View view = inflater.inflate(R.layout.popupwindow_input_password, container, false);
        magView_cancel = (ImageView) view.findViewById(R.id.magView_cancel);
        tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        password_one = (TextView) view.findViewById(R.id.password_one);
        password_two = (TextView) view.findViewById(R.id.password_two);
        password_three = (TextView) view.findViewById(R.id.password_three);
        password_four = (TextView) view.findViewById(R.id.password_four);
        password_five = (TextView) view.findViewById(R.id.password_five);
        password_six = (TextView) view.findViewById(R.id.password_six);
        text_one = (TextView) view.findViewById(R.id.text_one);
        text_two = (TextView) view.findViewById(R.id.text_two);
        text_three = (TextView) view.findViewById(R.id.text_three);
        text_four = (TextView) view.findViewById(R.id.text_four);
        text_five = (TextView) view.findViewById(R.id.text_five);
        text_six = (TextView) view.findViewById(R.id.text_six);
        text_seven = (TextView) view.findViewById(R.id.text_seven);
        text_eight = (TextView) view.findViewById(R.id.text_eight);
        text_nine = (TextView) view.findViewById(R.id.text_nine);
        text_zore = (TextView) view.findViewById(R.id.text_zore);
        mageView_delete = (ImageView) view.findViewById(R.id.mageView_delete);
        magView_cancel = (ImageView) view.findViewById(R.id.magView_cancel);
        rl_delete = (RelativeLayout) view.findViewById(R.id.rl_delete);

        text_one.setOnClickListener(this);
        text_two.setOnClickListener(this);
        text_three.setOnClickListener(this);
        text_four.setOnClickListener(this);
        text_five.setOnClickListener(this);
        text_six.setOnClickListener(this);
        text_seven.setOnClickListener(this);
        text_eight.setOnClickListener(this);
        text_nine.setOnClickListener(this);
        text_zore.setOnClickListener(this);
        rl_delete.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        magView_cancel.setOnClickListener(this);

        return view;
    }

    /**
     * Clears the cell at index pwd.length(). For example, deleting from "123" leaves "12", length
     * 2, which blanks password_three. A length of six or more matches no case and changes nothing.
     */
    public void setDelete(String pwd){
        switch (pwd.length()){
            case 0:
                password_one.setText("");
                break;
            case 1:
                password_two.setText("");
                break;
            case 2:
                password_three.setText("");
                break;
            case 3:
                password_four.setText("");
                break;
            case 4:
                password_five.setText("");
                break;
            case 5:
                password_six.setText("");
                break;
        }
    }

    /**
     * Acts only when exactly six digits are held, so a shorter string does nothing here.
     */
    public void setJump(){
        if(myPassword.length() == 6){
            if (callBack != null) {
                callBack.getPassword(myPassword);
            }
            // The half-second delay keeps the sixth dot visible before closing.
            // dismissAllowingStateLoss avoids the exception a plain dismiss throws if the host's
            // state was saved in the meantime. The Handler binds to the calling thread's looper,
            // which is the UI thread for click callbacks.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissAllowingStateLoss();
                }
            },500);
        }
    }

    /**
     * Fills cell number n, where n is the new length. For example, "12" has length 2, so
     * password_two shows a dot. A length above six matches no case, and setJump still runs
     * afterwards.
     */
    public void setPassword() {
        switch (myPassword.length()) {
            case 1:
                password_one.setText("●");
                break;
            case 2:
                password_two.setText("●");
                break;
            case 3:
                password_three.setText("●");
                break;
            case 4:
                password_four.setText("●");
                break;
            case 5:
                password_five.setText("●");
                break;
            case 6:
                password_six.setText("●");
                break;
        }
        setJump();
    }
}
