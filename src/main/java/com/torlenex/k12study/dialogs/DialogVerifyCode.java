/*
 * Shows a non-cancelable dialog that loads an image code for a phone number and collects a
 * five-character answer in five single-character boxes. show() fetches the image through Glide,
 * and typing or pasting into the boxes moves focus forward until a non-empty fifth box calls
 * isDone(). isDone() sends the joined code and the phone to K12HttpUtil.verifyImgCode only when
 * every box is filled and the image has loaded. Success records the phone, dismisses the dialog
 * and calls the VerifyCallBack, while failure clears the boxes and shows the message. setPhone()
 * should be called before show(), because both the image URL and the verify request read phone.
 */
package com.torlenex.k12study.dialogs;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.SMSVerifyCode;
import com.torlenex.k12study.utils.K12HttpUtil;
import com.torlenex.k12study.widget.MEditText;
import com.dordafen.lib.inter.CommonItemClickListenerStr;
import com.dordafen.lib.models.ODataPage;
import com.dordafen.lib.utils.SHttpUtil;

import org.xutils.common.util.LogUtil;

public class DialogVerifyCode extends ProgressDialog {

  /**
   * Called once the server accepts the code, after the dialog has already been dismissed.
   */
  private VerifyCallBack mVerifyCallBack;
  /**
   * Used for inflation, as Glide's lifecycle owner, for the input method service and for
   * runOnUiThread.
   */
  private FragmentActivity mContext;
  private View mLayout;

  private ProgressBar progressBarVerify;
  private ProgressBar progressBarGet;
  private TextView tvErrorVerify;
  private TextView tvErrorGet;
  private ImageView mIvImgCode;
  private MEditText ed1,ed2,ed3,ed4,ed5;
  /**
   * Cover view shown over the boxes while a verify request runs.
   */
  private View preventClickView;

  private String phone;
  /**
   * Phones that passed verification in this dialog instance. It is created on the first success,
   * so it stays null until then, and every stored value is true.
   */
  private ArrayMap<String,Boolean> mapPhoneVerified;
  private InputMethodManager inputMethodManager;

  /**
   * Each flag is true while its box holds at least one character. The delete-key listeners read
   * these flags to decide whether a delete should step back to the previous box.
   */
  private boolean done1,done2,done3,done4,done5;
  /**
   * Reset at the start of each image load and set only in Glide's onResourceReady, so isDone
   * submits nothing while the image is loading or after it failed.
   */
  private boolean bGetImgCodeSuccess;

  public DialogVerifyCode(FragmentActivity context, VerifyCallBack verifyCallBack){
    super(context, R.style.Theme_AppCompat_Dialog);
    this.mVerifyCallBack = verifyCallBack;
    this.mContext = context;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mLayout = LayoutInflater.from(mContext).inflate(R.layout.dialog_verify_code,null,false);
    this.setContentView(mLayout);
    // Back presses and outside touches do nothing. In this class only the close button and a
    // successful verify call dismiss().
    this.setCancelable(false);
    this.setCanceledOnTouchOutside(false);

    initViews();
    initListeners();
  }

  private void initViews(){
    mIvImgCode=mLayout.findViewById(R.id.iv_code);
    progressBarVerify =mLayout.findViewById(R.id.progressBar);
    progressBarGet =mLayout.findViewById(R.id.progressBarGetCode);
    preventClickView =mLayout.findViewById(R.id.coverPreventClick);
    tvErrorVerify =mLayout.findViewById(R.id.tv_verifyCodeError);
    tvErrorGet =mLayout.findViewById(R.id.tv_getCodeErr);
    ed1=(MEditText)mLayout.findViewById(R.id.ed_code1);
    ed2=(MEditText) mLayout.findViewById(R.id.ed_code2);
    ed3=(MEditText) mLayout.findViewById(R.id.ed_code3);
    ed4=(MEditText) mLayout.findViewById(R.id.ed_code4);
    ed5=(MEditText) mLayout.findViewById(R.id.ed_code5);
  }

  private void initListeners(){
    mLayout.findViewById(R.id.ib_close).setOnClickListener(v-> dismiss());
    mLayout.findViewById(R.id.refreshCode).setOnClickListener(v-> getImgCode());

    // Shared by all five boxes through setItemClickListenerStr. The string it receives is spread
    // one character per box starting at ed1, whichever box it came from.
    CommonItemClickListenerStr listener = item->{
      LogUtil.e("获得粘贴到数据:"+item);
      if(item.isEmpty())return;
      // On Java 8 and newer, split("") yields one element per character, with no leading empty
      // element, so the count starts at 1 to put the first character into ed1. Characters past the
      // fifth are ignored.
      String[] tempArray = item.split("");
      int i=1;
      // Each setText fires that box's watcher, so a string of five or more characters ends in
      // mNext(5) and may submit. For example "12345" puts 1 to 5 into ed1 to ed5, and the last set
      // triggers isDone.
      for (String str:tempArray) {
        switch (i){
          case 1:ed1.setText(str);break;
          case 2:ed2.setText(str);break;
          case 3:ed3.setText(str);break;
          case 4:ed4.setText(str);break;
          case 5:ed5.setText(str);break;
        }
        i++;
      }
    };
    ed1.setItemClickListenerStr(listener);
    ed2.setItemClickListenerStr(listener);
    ed3.setItemClickListenerStr(listener);
    ed4.setItemClickListenerStr(listener);
    ed5.setItemClickListenerStr(listener);

    // The watchers on ed1 to ed5 all follow this pattern. Each clears the error and records
    // whether its box is non-empty, and a non-empty box passes its index to mNext. Emptying a box
    // only sets its flag to false and leaves focus where it is.
    ed1.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        hideError();
        done1=s.length()>0;
        if(done1)mNext(1);
      }
    });

    ed2.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        hideError();
        done2=s.length()>0;
        if(done2)mNext(2);
      }
    });

    ed3.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        hideError();
        done3=s.length()>0;
        if(done3)mNext(3);
      }
    });

    ed4.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        hideError();
        done4=s.length()>0;
        if(done4)mNext(4);
      }
    });

    ed5.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        hideError();
        done5=s.length()>0;
        if(done5){
          mNext(5);
        }

      }
    });

   // A delete press in an already empty box moves focus to the previous box and clears it.
   // Clearing fires that box's watcher with empty text, so its flag drops and focus stays put. ed1
   // has no such listener. Returning false lets the box still handle the key itself.
   ed2.setOnKeyListener((v,i,k)->{
     if(i==KeyEvent.KEYCODE_DEL&&k.getAction()==KeyEvent.ACTION_DOWN&&!done2){
       ed2.clearFocus();
       ed1.requestFocus();
       ed1.setText("");
     }
    return false;
   });
    ed3.setOnKeyListener((v,i,k)->{
      if(i==KeyEvent.KEYCODE_DEL&&k.getAction()==KeyEvent.ACTION_DOWN&&!done3){
        ed3.clearFocus();
        ed2.requestFocus();
        ed2.setText("");
      }
      return false;
    });
    ed4.setOnKeyListener((v,i,k)->{
      if(i==KeyEvent.KEYCODE_DEL&&k.getAction()==KeyEvent.ACTION_DOWN&&!done4){
        ed4.clearFocus();
        ed3.requestFocus();
        ed3.setText("");
      }
      return false;
    });
    ed5.setOnKeyListener((v,i,k)->{
      if(i==KeyEvent.KEYCODE_DEL&&k.getAction()==KeyEvent.ACTION_DOWN&&!done5){
        ed5.clearFocus();
        ed4.requestFocus();
        ed4.setText("");
      }
      return false;
    });
  }

  /**
   * Moves focus from box i to box i+1. For example, a character typed into ed3 gives mNext(3),
   * which focuses ed4. Case 5 keeps focus in ed5 and tries to submit.
   */
  private void mNext(int i){
    switch (i){
      case 1:
        ed1.clearFocus();
        ed2.requestFocus();
        break;
      case 2:
      ed2.clearFocus();
      ed3.requestFocus();
      break;
      case 3:
        ed3.clearFocus();
        ed4.requestFocus();
        break;
      case 4:
        ed4.clearFocus();
        ed5.requestFocus();
        break;
      case 5:
        ed5.requestFocus();
        isDone();
        break;
        default:break;
    }
  }

  /**
   * Does nothing unless all five flags and bGetImgCodeSuccess are true. If the fifth box is filled
   * before the image arrives, nothing is sent, and the image loading later does not retry the
   * attempt; ed5 has to change again.
   */
  private void isDone(){
    if(done1&&done2&&done3&&done4&&done5&&bGetImgCodeSuccess){
      ed5.clearFocus();
      hideSoftKeyboard();
      // The boxes are joined in order, so boxes holding a, b, c, d, e send "abcde".
      String code =""+ed1.getText().toString();
      code+=ed2.getText().toString();
      code+=ed3.getText().toString();
      code+=ed4.getText().toString();
      code+=ed5.getText().toString();
      // The cover view blocks further input while the request is in flight. Only the failure path
      // hides the progress bar. The cover is hidden again together with the progress bar.
      preventClick();
      K12HttpUtil.verifyImgCode(phone, code, new SHttpUtil.IHttpCallBack<SMSVerifyCode>() {
        @Override
        public void OnSuccess(String msg, ODataPage op, SMSVerifyCode data) {
          if(mapPhoneVerified==null){
            mapPhoneVerified=new ArrayMap<>();
          }
          mapPhoneVerified.put(phone,true);

          // dismiss() runs before the callback, so reset() has already hidden the progress bar and
          // the cover when onVerifySuccess is called.
          dismiss();
          mVerifyCallBack.onVerifySuccess();
        }

        @Override
        public void OnFailure(String info) {
          LogUtil.e("err msg:"+info);

          // The UI updates go through runOnUiThread, so they do not depend on which thread
          // delivers this callback.
          mContext.runOnUiThread(()->{
            hideVerifyProgress();
            // ed1 is cleared last and then given focus, so the user starts over from the first
            // box. Clearing the others first keeps their listeners from moving focus elsewhere
            // afterwards. The error is shown after the clearing, whose text watchers hide it.
            ed2.setText("");
            ed3.setText("");
            ed4.setText("");
            ed5.setText("");
            ed1.setText("");
            ed1.requestFocus();
            tvErrorVerify.setText(info);
            tvErrorVerify.setVisibility(View.VISIBLE);
          });
        }
      });
    }
  }

  /**
   * True only for a phone that succeeded in this same dialog instance. A new instance has no map
   * yet and answers false for every phone.
   */
  public boolean isVerifiedImgCode(String phone){
    if(mapPhoneVerified==null)return false;
    return mapPhoneVerified.containsKey(phone);
  }

  private void preventClick(){
    if(preventClickView.getVisibility()!= View.VISIBLE){
      preventClickView.setVisibility(View.VISIBLE);
    }
    if(progressBarVerify.getVisibility()!= View.VISIBLE){
      progressBarVerify.setVisibility(View.VISIBLE);
    }
  }

  public void setPhone(String phone){
    this.phone=phone;
  }

  /**
   * Called on each show() and on each refresh tap. It clears the loaded flag, hides any earlier
   * fetch error and the old image, and shows the spinner before asking Glide for a new image.
   */
  private void getImgCode(){
    bGetImgCodeSuccess=false;
    if(tvErrorGet.getVisibility()!=View.GONE){
      tvErrorGet.setVisibility(View.GONE);
    }
    if(mIvImgCode.getVisibility()!=View.INVISIBLE){
      mIvImgCode.setVisibility(View.INVISIBLE);
    }
    if(progressBarGet.getVisibility()!= View.VISIBLE){
      progressBarGet.setVisibility(View.VISIBLE);
    }
    // The current time in the random parameter makes each URL distinct, so Glide does not serve an
    // image it cached under an earlier URL.
    String url = K12HttpUtil.M_HTTP+"/code/getcode.json?phone="+phone+"&random="+System.currentTimeMillis();

    LogUtil.e("vcode img url:"+url);

    Glide.with(mContext)
            .load(url)
            .listener(new RequestListener<Drawable>() {
              @Override
              public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // On failure the image stays invisible and bGetImgCodeSuccess stays false, so
                // nothing can be submitted until a refresh succeeds.
                progressBarGet.setVisibility(View.GONE);
                tvErrorGet.setVisibility(View.VISIBLE);
                // Returning false leaves the failure to Glide's normal handling of the target.
                return false;
              }

              @Override
              public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                bGetImgCodeSuccess=true;
                hideGetProgressShowImgCode();
                // Returning false lets Glide still put the drawable into mIvImgCode.
                return false;
              }
            })
            .into(mIvImgCode);
  }

  @Override
  public void show() {
    super.show();
    // The fetch comes after super.show(), which runs onCreate the first time, so the views that
    // getImgCode touches already exist.
    getImgCode();
  }

  @Override
  public void dismiss() {
    super.dismiss();
    // reset hides only the verify progress, the click cover and the error text. It does not clear the input boxes,
    // the done flags or the verified map.
    reset();
  }

  /**
   * Also called from the failure path, so it has to undo everything preventClick() shows.
   */
  private void hideVerifyProgress(){
    if(progressBarVerify.getVisibility()== View.VISIBLE){
      progressBarVerify.setVisibility(View.GONE);
    }
    preventClickView.setVisibility(View.GONE);
  }

  private void reset(){
    hideVerifyProgress();
    hideError();
  }

  private void hideGetProgressShowImgCode(){
    if(mIvImgCode.getVisibility()!= View.VISIBLE){
      mIvImgCode.setVisibility(View.VISIBLE);
    }
    if(progressBarGet.getVisibility()!= View.GONE){
      progressBarGet.setVisibility(View.GONE);
    }
  }

  /**
   * Activity.runOnUiThread runs the action at once when already on the UI thread, so text watcher
   * calls clear the error right away.
   */
  private void hideError(){
    mContext.runOnUiThread(()->{
      tvErrorVerify.setText("");
      tvErrorVerify.setVisibility(View.GONE);
    });

  }

  /**
   * The input method manager is fetched once and kept. The keyboard is hidden only when the
   * window's soft input mode is not SOFT_INPUT_STATE_HIDDEN and some view currently has focus.
   */
  public  void hideSoftKeyboard() {
    if(inputMethodManager==null){
      inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
    if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
      if (getCurrentFocus() != null)
        inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }
  }

  /**
   * Implemented by the caller to go on once the phone has passed the image check.
   */
  public interface VerifyCallBack {
    void onVerifySuccess();
  }
}
