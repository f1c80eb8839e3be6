/*
 * Lets a teacher edit their own profile and sends it to the server when they leave the screen.
 * init fills the form from the cached user in KApp.mInfoBean, and getAllSubject loads grades and
 * subjects for the grade and subject popups. The text watchers, the pickers and image selection
 * set the shared bChanged flag. onBackPressed then either just finishes or saves: it uploads a
 * picked avatar first if one was compressed, then calls commit, which posts every field and closes
 * the screen on both success and failure.
 */
package com.torlenex.k12study.mine.teacher;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torlenex.k12study.KApp;
import com.torlenex.k12study.R;
import com.torlenex.k12study.acts.ActMain;
import com.torlenex.k12study.adapter.AdapterGradeSub2;
import com.torlenex.k12study.beans.GradeAll;
import com.torlenex.k12study.beans.GradeBean;
import com.torlenex.k12study.beans.SelectGradeBean;
import com.torlenex.k12study.beans.SubjectBean;
import com.torlenex.k12study.beans.UploadImageBean;
import com.torlenex.k12study.beans.UserInfoBean;
import com.torlenex.k12study.dialogs.CustomPopWindow;
import com.torlenex.k12study.lessons.AdapterGrade;
import com.torlenex.k12study.utils.ActMgr;
import com.torlenex.k12study.utils.K12HttpUtil;
import com.torlenex.k12study.utils.PickerViewUtils;
import com.torlenex.k12study.utils.StringUtil;
import com.dordafen.lib.base.ActBase;
import com.dordafen.lib.inter.CompressImgCallBack;
import com.dordafen.lib.models.ODataPage;
import com.dordafen.lib.utils.GlideUtil;
import com.dordafen.lib.utils.MDateUtils;
import com.dordafen.lib.utils.MTool;
import com.dordafen.lib.utils.SHttpUtil;
import com.dordafen.lib.utils.SPHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;

/*
 * 功能:个人信息编辑
 */
public class ActTeacherInfoEdit extends ActBase {
	/**
	 * Request code for the gallery pick; onActivityResult ignores results carrying any other code.
	 */
	private static final int RESULT_LOAD_IMAGE = 1;
	@BindView(R.id.back)
	ImageView back;
	@BindView(R.id.iv_head)
	ImageView ivHead;
	@BindView(R.id.layout_head)
	RelativeLayout layoutHead;
	@BindView(R.id.et_nickname)
	EditText etNickname;
	@BindView(R.id.layout_nickname)
	RelativeLayout layoutNickname;
	@BindView(R.id.et_name)
	EditText etName;
	@BindView(R.id.layout_name)
	RelativeLayout layoutName;
	@BindView(R.id.layout_sex)
	RelativeLayout layoutSex;
	@BindView(R.id.tv_born)
	TextView tvBorn;
	@BindView(R.id.layout_birth)
	RelativeLayout layoutBirth;
	@BindView(R.id.tv_city)
	TextView tvCity;
	@BindView(R.id.layout_city)
	RelativeLayout layoutCity;
	@BindView(R.id.et_intro)
	EditText etIntro;
	@BindView(R.id.layout_intro)
	RelativeLayout layoutIntro;
	@BindView(R.id.layout_pwd)
	RelativeLayout layoutPwd;
	@BindView(R.id.layout_sub)
	RelativeLayout layoutSub;
	@BindView(R.id.tv_role)
	TextView tvRole;
	@BindView(R.id.layout_role)
	RelativeLayout layoutRole;
	@BindView(R.id.layout_grade)
	RelativeLayout layoutGrade;
	@BindView(R.id.et_organ)
	EditText etOrgan;
	@BindView(R.id.layout_organ)
	RelativeLayout layoutOrgan;
	@BindView(R.id.et_phone)
	EditText etPhone;
	@BindView(R.id.layout_phone)
	RelativeLayout layoutPhone;
	@BindView(R.id.et_qq)
	EditText etQq;
	@BindView(R.id.layout_qq)
	RelativeLayout layoutQq;
	@BindView(R.id.tv_sex)
	TextView tvSex;
	@BindView(R.id.tv_grade)
	TextView tvGrade;
	@BindView(R.id.tv_sub)
	TextView tvSub;
	private CustomPopWindow mPopGrades;
	/**
	 * Filesystem path of the picked image, read from the MediaStore DATA column.
	 */
	private String filePath;
	/**
	 * Role sent to the server: "teach" or "stu", as set in init or by the role picker.
	 */
	private String type;
	private int roleIndex;
	private int gender;
	/**
	 * Picker index for gender, copied straight into gender, so index 0 is 男 and 1 is 女.
	 */
	private int sexIndex;
	private String sex;
	private String name;
	private String username;
	private String content;
	/**
	 * Holds a grade name, not numeric ids, once a grade is picked through action 2005.
	 */
	private String gradeIds;
	/**
	 * Holds a subject name once one is picked in the subject popup; it starts as the user's
	 * teacher subject value.
	 */
	private String subjectIds;
	private String school;
	private long birth;
	/**
	 * Date the birth picker opens at: the stored birth at first, then the last date picked.
	 */
	private long birthSelect;
	private int gradeId;
	private int subjectId;
	/**
	 * Compressed avatar file. While it is null, leaving the screen commits without an upload.
	 */
	private File fileUploadImg;
	/**
	 * Server URL of the uploaded avatar; commit sends it only when it is non-empty.
	 */
	private String image;
	/**
	 * Birth value in the form commit sends, built with getDateToString4 rather than the raw long.
	 */
	private String mDataSend;

	/**
	 * Flat list of every grade across all grade groups, in server order.
	 */
	private List<SelectGradeBean> mGrade = new ArrayList<>();
	/**
	 * Grade groups shared with mAdapterGrade, so appending to this list and notifying the adapter
	 * updates the grade popup.
	 */
	private List<GradeAll> mGradeBeans = new ArrayList<>();
	private List<SubjectBean> mSubjects = new ArrayList<>();
	private AdapterGrade mAdapterGrade;
	private CustomPopWindow mPopSubs;
	private AdapterGradeSub2 mAdapterGradeSub2;
	private int tempSub;
	private String mSubName = "语文";
	/**
	 * One subject list per grade, in the same order as mGrade.
	 */
	private List<List<SelectGradeBean>> subs = new ArrayList<List<SelectGradeBean>>();
	/**
	 * Backing list of the subject popup's adapter, filled from the first grade's subjects only.
	 */
	private List<SelectGradeBean> mSubject = new ArrayList<>();

	@Override
	public void initMain() {
		// ButterKnife must bind before init writes to the views. initData must create
		// mAdapterGrade before getAllSubject's callback notifies it.
		ActMgr.getInstance().addActivity(this);
		ButterKnife.bind(this);
		init();
		initData();
		initListener();
		getAllSubject();
	}

	/**
	 * Shared by both popups; it holds whichever popup content was inflated last.
	 */
	private View mView;

	private void init() {
		// Copies the cached user into the fields commit sends later, so a save with nothing edited
		// sends these values back unchanged.
		UserInfoBean.UserBean user = KApp.mInfoBean.getUser();
		username = StringUtil.getString(user.getUsername());
		name = StringUtil.getString(user.getName());
		gender = user.getGender();
		// gender 0 shows 男; any other value shows 女.
		if (gender == 0) {
			tvSex.setText("男");
		} else {
			tvSex.setText("女");
		}
		birth = user.getBirth();
		birthSelect = birth;
		content = StringUtil.getString(user.getContent());
		gradeId = user.getGradeId();
		school = StringUtil.getString(user.getSchool());

		gradeIds = StringUtil.getString(user.getTeacherGradeIds());
		subjectIds = StringUtil.getString(user.getTeacherSubject());
		GlideUtil.load(this, user.getImage(), ivHead);
		etNickname.setText(username);
		etName.setText(name);
		tvBorn.setText(MDateUtils.longToStringDateYEAR_MONTH(birth));
		// Seeds mDataSend from the stored birth, so commit sends a valid birth even when the date
		// picker is never opened.
		mDataSend = PickerViewUtils.get().getDateToString4(birth);
		tvCity.setText(StringUtil.getString(user.getArea()));
		etIntro.setText(content);
		type = user.getType();
		// Only "teach" shows 教师; every other type shows 学生.
		String roleTxt = type.equals("teach") ? "教师" : "学生";
		tvRole.setText(StringUtil.getString(roleTxt));
		tvGrade.setText(StringUtil.getString(user.getGradeName()));
		tvSub.setText(StringUtil.getString(user.getTeacherSubject()));
		etOrgan.setText(school);
		etPhone.setText(StringUtil.getString(user.getPhone()));
		etQq.setText(StringUtil.getString(user.getQq()));
	}

	private void initListener() {
		// Handler for action 2005 carrying a GradeBean: the grade's name becomes gradeIds and the
		// label, and the grade popup is closed.
		addAction(2005, (GradeBean gradeBean) -> {
			gradeIds = gradeBean.getGradeName();
			tvGrade.setText(gradeIds);
			mPopGrades.dissmiss();
		});

		back.setOnClickListener(v -> onBackPressed());

		// The four watchers only raise bChanged. Note that setText in init runs before they are
		// added, so prefilling does not count as an edit.
		etNickname.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				bChanged = true;
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		etName.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				bChanged = true;
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		etIntro.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				bChanged = true;
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		etOrgan.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				bChanged = true;
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	@Override
	public int setViewRes() {
		return R.layout.act_teacher_info_edit;
	}

	@OnClick({R.id.layout_head, R.id.layout_city, R.id.layout_sub, R.id.layout_sex, R.id.layout_role, R.id.layout_birth, R.id.layout_grade})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.layout_head:
				chooseHead();
				break;
			case R.id.layout_sub:
				showSubDialog();
				break;
			case R.id.layout_sex:
				showSexDialog();
				break;
			case R.id.layout_role:
				showRoleDialog();
				break;
			case R.id.layout_birth:
				showBirthDialog();
				break;
			case R.id.layout_grade:
				showGradePop();
				break;
			default:
				break;
		}
	}

	@Override
	public void onBackPressed() {
		if (bChanged) {
			if (fileUploadImg == null) {
				commit();
			} else {
				uploadImage();
			}
		} else {
			finish();
		}
	}

	private void chooseHead() {
		// Opens the system gallery, and the result comes back to onActivityResult with
		// RESULT_LOAD_IMAGE.
		Intent i = new Intent(
				Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		startActivityForResult(i, RESULT_LOAD_IMAGE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == RESULT_LOAD_IMAGE && resultCode == RESULT_OK
				&& null != data) {
			// Resolves the content URI to a file path through the DATA column, which compressImage
			// and decodeFile need.
			Uri selectedImage = data.getData();
			String[] filePathColumn = {MediaStore.Images.Media.DATA};
			Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
			cursor.moveToFirst();
			int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
			filePath = cursor.getString(columnIndex);
			cursor.close();

			// An empty path leaves the form unchanged. Otherwise the full bitmap is shown as a
			// preview while compression runs.
			if (!TextUtils.isEmpty(filePath)) {
				bChanged = true;
				Bitmap bitmap = BitmapFactory.decodeFile(filePath);
				ivHead.setImageBitmap(bitmap);
				compressImage(filePath);
			}


		}
	}

	private void compressImage(String filePath) {
		// Passes 2048 as the size limit, with a UUID name for the temporary output. Both success
		// and skip store the resulting file for uploadImage.
		MTool.compressImage(this, filePath, (1024 * 2), getTmpFileName -> {
			String fileName = MTool.getUuidFileName();
			return fileName;
		}, new CompressImgCallBack() {
			@Override
			public void onSuccess(File file) {
				fileUploadImg = file;
				LogUtil.e("压缩成功：" + MTool.getFileLength(fileUploadImg));
			}

			@Override
			public void onSkip(String path, File file) {
				fileUploadImg = file;
				LogUtil.e("跳过压缩：" + MTool.getFileLength(fileUploadImg));
			}

			@Override
			public void onFail(String path, String file) {
				// On failure fileUploadImg keeps its previous value, so leaving the screen uploads
				// nothing new.
				getDialog().dismiss();
				showToast("图片处理失败");
			}
		});
	}

	private void uploadImage() {
		// The file is sent as a Base64 string in the form field imageBase64. A null result stops
		// the save, and the screen stays open.
		String base64Str = MTool.fileToBase64(fileUploadImg);
		if (base64Str == null) {
			LogUtil.e("获取64出错");
			showToast("图片处理失败");
		} else {
			RequestParams params = new RequestParams();
			params.setMultipart(true);
			params.setHeader("Content-Type", "application/x-www-form-urlencoded");
			params.addBodyParameter("imageBase64", base64Str);
			Post("/app/image/upload?", params, UploadImageBean.class, new SHttpUtil.IHttpCallBack<UploadImageBean>() {
				@Override
				public void OnSuccess(String entry, ODataPage dataPage, UploadImageBean info) {
					// The commit happens only after the URL is stored, so the new avatar goes out
					// in the same profile update.
					image = info.getUrl();
					commit();
				}

				@Override
				public void OnFailure(String msg) {
					// Upload failure dismisses the dialog but does not finish, so the user can try
					// leaving again.
					getDialog().dismiss();
					showToast("失败");
				}
			});
		}
	}

	private void commit() {
		// The three text fields are read only at send time. School, phone and QQ are not read back
		// here.
		username = etNickname.getText().toString();
		name = etName.getText().toString();
		content = etIntro.getText().toString();
		String url = MTool.formatStr("/app/updatePersonData.json?");
		Map<String, Object> param = new HashMap<>();
		param.put("userId", KApp.getUserInfo().getId());
		// Leaves out the image key when no upload produced a URL.
		if (!TextUtils.isEmpty(image)) {
			param.put("image", image);
		}
		param.put("username", username);
		param.put("name", name);
		param.put("gender", gender);
		param.put("birth", mDataSend);
		param.put("content", content);
		param.put("school", school);
		param.put("type", type);
		param.put("gradeId", gradeId);
		param.put("gradeIds", gradeIds);
		param.put("subjectIds", subjectIds);
		// The parameters go into the URL via urlDecorate, and the body carries only the default
		// parameters.
		url = K12HttpUtil.urlDecorate(url, param);
		Post(getDialog(), url, SHttpUtil.defaultParam(), new SHttpUtil.IHttpCallBack() {
			@Override
			public void OnSuccess(String entry, ODataPage dataPage, Object info) {
				// Success closes every activity in ActMgr, raises subscription 20002 with an empty
				// payload, then finishes this one.
				ActMgr.getInstance().finishAll();
				addSubscription(20002,
						"");
				finish();
			}

			@Override
			public void OnFailure(String msg) {
				// Failure still finishes, so any unsaved edits are lost once the toast shows.
				LogUtil.e(msg);
				showToast("修改失败");
				finish();
			}
		});
	}

	/**
	 * Set by every edit path. onBackPressed reads it to choose between saving and just closing.
	 */
	private boolean bChanged = false;

	private void showSexDialog() {
		List<String> strings = new ArrayList<>();
		strings.add("男");
		strings.add("女");
		// The picker opens at sexIndex, which starts at 0 whatever the stored gender is.
		PickerViewUtils.get().initOptionPicker(this, "", strings, sexIndex, options1 -> {
			bChanged = true;
			sex = strings.get(options1);
			sexIndex = options1;
			// Picking 女 (index 1) sets gender to 1, the value init maps back to 女.
			gender = sexIndex;
			tvSex.setText(sex);
		});
	}

	private void showRoleDialog() {
		List<String> strings = new ArrayList<>();
		strings.add("学生");
		strings.add("老师");
		// Index 0 maps to "stu" and 1 to "teach". After 500 ms the profile is saved with the chosen
		// role, is_teacher is set to it and the main tabs are rebuilt.
		PickerViewUtils.get().initOptionPicker(this, "", strings, roleIndex, options1 -> {
			bChanged = true;
			if (options1 == 0) {
				type = "stu";
			} else {
				type = "teach";
			}
			roleIndex = options1;
			tvRole.setText(strings.get(options1));
			// The save runs through commit, whose success closes every activity in ActMgr before
			// initTab rebuilds the main tabs.
			tvRole.postDelayed(new Runnable() {
				@Override
				public void run() {
					commit();
					SPHelper.putBoolean("is_teacher", options1 == 1);
					ActMain.getInstance().initTab();
				}
			}, 500);
		});
	}

	private void showBirthDialog() {
		// Opens at birthSelect. The label uses getDateToString6, while mDataSend keeps the
		// getDateToString4 form for the server.
		PickerViewUtils.get().selectTime(this, birthSelect, new boolean[]{true, true, false, false, false, false}, date -> {
			bChanged = true;
			mDataSend = PickerViewUtils.get().getDateToString4(date);
			String time = PickerViewUtils.get().getDateToString6(date);
			tvBorn.setText(time);
			birthSelect = date;
		});
	}

	private void showCityDialog() {

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		ActMgr.getInstance().removeActivity(this);
	}

	private void initData() {
		// The "edit_info_teacher" tag is passed to AdapterGrade along with mGradeBeans, the same
		// list getAllSubject later appends to.
		mAdapterGrade = new AdapterGrade(this, mGradeBeans, "edit_info_teacher");
	}

	// 所有年级的所有科目
	private void getSubject(ArrayList<GradeAll> list) {
		// Example: two grade groups holding three and two grades give five lists in subs, one per
		// grade, each built from that grade's subjects.
		for (int j = 0; j < list.size(); j++) {
			GradeAll gradeAllBean = list.get(j);
			for (int i = 0; i < gradeAllBean.getGrade().size(); i++) {
				GradeBean gradeBean = gradeAllBean.getGrade().get(i);
				List<SelectGradeBean> beans = new ArrayList<>();
				for (int k = 0; k < gradeBean.getSubject().size(); k++) {
					SelectGradeBean bean = new SelectGradeBean();
					bean.name = gradeBean.getSubject().get(k).getName();
					bean.id = gradeBean.getSubject().get(k).getId();
					beans.add(bean);
				}
				subs.add(beans);
			}
		}
		// The popup starts with the first grade's subjects, and mSubject keeps that content since
		// nothing else refills it.
		mSubject.addAll(subs.get(0));
	}

	/**
	 * 查询指定年级的科目
	 */
	private void getSubject(int gradeId) {
		// Replaces mSubjects with the given grade's subjects, and failures are ignored.
		String url = MTool.formatStr("/app/queryAllSubject.json?gradeId=%d", gradeId);
		Get(url, SHttpUtil.defaultParam(), SubjectBean.class, new SHttpUtil.IHttpCallBack<SubjectBean>() {
			@Override
			public void OnMoreSuccess(String entry, ODataPage dataPage, ArrayList<SubjectBean> infos) {
				mSubjects.clear();
				mSubjects.addAll(infos);
			}

			@Override
			public void OnFailure(String msg) {
			}
		});
	}

	private void showSubDialog() {
		if (mPopSubs == null) {
			// Single choice: every item is cleared before the tapped one is marked. Its name is
			// shown and sent as subjectIds, as the grade's name is as gradeIds.
			mAdapterGradeSub2 = new AdapterGradeSub2(this, mSubject, pos -> {
				for (int i = 0; i < mSubject.size(); i++) {
					mSubject.get(i).selected = false;
				}
				mSubject.get(pos).selected = true;
				tempSub = mSubject.get(pos).id;
				mSubName = mSubject.get(pos).name;
				subjectIds = mSubName;
				tvSub.setText(subjectIds);
				bChanged = true;
				mAdapterGradeSub2.notifyDataSetChanged();
			});
			// Built once. Later taps reopen the same popup with its previous selection still
			// marked.
			mView = LayoutInflater.from(this).inflate(R.layout.pop_grade_home, null);
			RecyclerView mRv1 = (RecyclerView) mView.findViewById(R.id.rv1);
			TextView mTvTitle = (TextView) mView.findViewById(R.id.tv_title);
			mTvTitle.setText("选择科目");
			mRv1.setLayoutManager(new LinearLayoutManager(this));
			mRv1.setAdapter(mAdapterGradeSub2);
			mPopSubs = new CustomPopWindow.PopupWindowBuilder(this).size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).setView(mView)
					.enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
					.setBgDarkAlpha(0.8f)
					.create();
		}
		// Reuses the popup built on first open, shown full width from the bottom.
		mPopSubs.showAtLocation(mView, Gravity.BOTTOM, 0, 0);
	}

	private void showGradePop() {
		// Created on first tap and reused afterwards. Its adapter is mAdapterGrade, so grades
		// loaded later still appear.
		if (mPopGrades == null) {
			mView = LayoutInflater.from(this).inflate(R.layout.pop_grade_home, null);
			RecyclerView mRv1 = (RecyclerView) mView.findViewById(R.id.rv1);
			TextView mTvTitle = (TextView) mView.findViewById(R.id.tv_title);
			mTvTitle.setText("任教阶段");
			mRv1.setLayoutManager(new LinearLayoutManager(this));
			mRv1.setAdapter(mAdapterGrade);
			mPopGrades = new CustomPopWindow.PopupWindowBuilder(this).size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).setView(mView)
					.enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
					.setBgDarkAlpha(0.8f)
					.create();
		}
		mPopGrades.showAtLocation(mView, Gravity.BOTTOM, 0, 0);

	}

	/**
	 * 获取所有年级及其科目
	 */
	private void getAllSubject() {
		// Called once from initMain, and failures are ignored, which leaves both popups empty.
		Get("/app/queryAllGradle.json", SHttpUtil.defaultParam(), GradeAll.class, new SHttpUtil.IHttpCallBack<GradeAll>() {
			@Override
			public void OnMoreSuccess(String entry, ODataPage dataPage, ArrayList<GradeAll> infos) {
				mGradeBeans.addAll(infos);
				mAdapterGrade.notifyDataSetChanged();
				// Flattens the groups into mGrade, then getSubject builds subs in the same grade
				// order, so subs.get(i) matches mGrade.get(i).
				for (int j = 0; j < infos.size(); j++) {
					GradeAll gradeAllBean = infos.get(j);
					for (int i = 0; i < gradeAllBean.getGrade().size(); i++) {
						SelectGradeBean bean = new SelectGradeBean();
						bean.name = gradeAllBean.getGrade().get(i).getGradeName();
						bean.id = gradeAllBean.getGrade().get(i).getId();
						mGrade.add(bean);
					}
				}
				getSubject(infos);
			}

			@Override
			public void OnFailure(String msg) {
			}
		});
	}
}
