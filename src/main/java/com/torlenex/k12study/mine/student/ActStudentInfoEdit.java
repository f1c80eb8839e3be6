/*
 * Lets the signed-in user view and edit their profile. initMain fills the form from the cached
 * KApp user, then loads the grade list and the province/city/area tree in the background so the
 * pickers have data. Text edits, picker choices and a new head image set bChanged. The submit
 * button checks that name, grade, province and school are filled, then either posts the form
 * through commit() or just leaves when nothing changed. Picker callbacks store their choices in
 * fields such as gradeId, the area ids, school and mDataSend; commit() sends these and then copies
 * them back onto KApp.mInfoBean's user. Choosing a role saves after a short delay, and confirming
 * an area clears the school so it must be picked again from getAllSchool's area-based list.
 */
package com.torlenex.k12study.mine.student;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torlenex.k12study.KApp;
import com.torlenex.k12study.R;
import com.torlenex.k12study.acts.ActMain;
import com.torlenex.k12study.adapter.AdapterGradeSub2;
import com.torlenex.k12study.beans.AreaBean;
import com.torlenex.k12study.beans.CityBean;
import com.torlenex.k12study.beans.GradeAll;
import com.torlenex.k12study.beans.ProvinceBean;
import com.torlenex.k12study.beans.SchoolBean;
import com.torlenex.k12study.beans.SelectGradeBean;
import com.torlenex.k12study.beans.SubjectBean;
import com.torlenex.k12study.beans.UserInfoBean;
import com.torlenex.k12study.dialogs.CustomPopWindow;
import com.torlenex.k12study.lessons.AdapterGradeEdit;
import com.torlenex.k12study.mine.ChooseHeadActivity;
import com.torlenex.k12study.mine.teacher.authen.ActTeacherAuthentication;
import com.torlenex.k12study.utils.ActMgr;
import com.torlenex.k12study.utils.K12HttpUtil;
import com.torlenex.k12study.utils.PickerViewUtils;
import com.torlenex.k12study.utils.StringUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dordafen.lib.base.ActBase;
import com.dordafen.lib.inter.CompressImgCallBack;
import com.dordafen.lib.models.ODataPage;
import com.dordafen.lib.utils.GlideUtil;
import com.dordafen.lib.utils.MDateUtils;
import com.dordafen.lib.utils.MTool;
import com.dordafen.lib.utils.SHttpUtil;
import com.dordafen.lib.utils.SPHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

//个人信息修改
public class ActStudentInfoEdit extends ActBase {

    /**
     * Back arrow, bound in initMain by ButterKnife; its listener is set in initListener.
     */
    @BindView(R.id.back)
    ImageView back;
    private View mView;
    /**
     * Set to true by the text watchers, by confirmed picker choices and by a new head image. The
     * submit button posts only when it is true; otherwise it just leaves the screen.
     */
    private boolean bChanged = false;

    /**
     * One ButterKnife handler serves the clickable rows and both buttons, dispatching on the view
     * id.
     */
    @OnClick({R.id.layout_head, R.id.layout_role, R.id.layout_school, R.id.layout_grade,
            R.id.layout_sex, R.id.layout_date, R.id.layout_area, R.id.btnCommit,
            R.id.btnTeacher, R.id.layout_city, R.id.layout_birth, R.id.layout_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_head:
                chooseHead();
                break;
            case R.id.layout_role:
                showRoleDialog();
                break;
            case R.id.layout_school:
                showSchoolPop();
                break;
            case R.id.layout_grade:
                showGradePop();
                break;
            case R.id.layout_date:
                showStartDialog();
                break;
            case R.id.layout_sex:
                showSexDialog();
                break;
            case R.id.layout_area:
                showAreaPop();
                break;
            case R.id.layout_city:
                showCityDialog();
                break;
            case R.id.layout_birth:
                showBirthDialog();
                break;
            case R.id.btnCommit:
                // Submission needs a non-empty real name, a gradeId other than the -1 "unset"
                // value, a province id and a school. For a user whose area string is empty,
                // provinceId stays "" and the toast shows instead of any request being sent.
                if (etName.getText().toString().equals("") || gradeId == -1
                        || provinceId.equals("")
                        || school.equals("")) {
                    showToast("请填写您的真是姓名，年级，地区和学校");
                    break;
                }
                // An unchanged form skips the network. When typeSign is 1, the main screen is
                // opened with typeSign passed on before this screen closes, the same navigation
                // commit() does after its request.
                if (bChanged) {
                    commit();
                } else {
                    if (typeSign == 1) {
                        Intent intent = new Intent(_this, ActMain.class);
                        intent.putExtra("typeSign", typeSign);
                        startActivity(intent);
                    }
                    finish();
                }
                break;
            case R.id.btnTeacher:
                // Opens teacher authentication directly, without saving this form.
                GO(ActTeacherAuthentication.class);
                break;
        }
    }

    //选择头像
    private void chooseHead() {
        // ChooseHeadActivity's result is read in onActivityResult under SELECT_IMAGE, from the
        // "headUrl" extra.
        Intent intent = new Intent(this, ChooseHeadActivity.class);
        startActivityForResult(intent, SELECT_IMAGE);
    }


    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_role)
    TextView tvRole;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_born)
    TextView tvBorn;
    @BindView(R.id.et_qq)
    EditText etQq;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_class)
    EditText etClass;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.et_school)
    TextView etSchool;
    @BindView(R.id.et_area)
    TextView tvArea;
    @BindView(R.id.et_intro)
    EditText etIntro;
    @BindView(R.id.layout_head)
    RelativeLayout layoutHead;
    @BindView(R.id.layout_nickname)
    RelativeLayout layoutNickname;
    @BindView(R.id.layout_name)
    RelativeLayout layoutName;
    @BindView(R.id.layout_role)
    RelativeLayout layoutRole;
    @BindView(R.id.start_school)
    TextView startSchool;
    @BindView(R.id.layout_school)
    RelativeLayout layoutSchool;
    @BindView(R.id.layout_grade)
    RelativeLayout layoutGrade;
    @BindView(R.id.layout_date)
    RelativeLayout layoutDate;
    @BindView(R.id.layout_class)
    RelativeLayout layoutClass;
    @BindView(R.id.layout_pwd)
    RelativeLayout layoutPwd;
    @BindView(R.id.layout_sex)
    RelativeLayout layoutSex;
    @BindView(R.id.layout_birth)
    RelativeLayout layoutBirth;
    @BindView(R.id.layout_city)
    RelativeLayout layoutCity;
    @BindView(R.id.layout_phone)
    RelativeLayout layoutPhone;
    @BindView(R.id.layout_qq)
    RelativeLayout layoutQq;
    @BindView(R.id.layout_intro)
    RelativeLayout layoutIntro;

    /**
     * Request codes for startActivityForResult. SELECT_IMAGE is the head chooser started by
     * chooseHead; RESULT_LOAD_IMAGE is the gallery branch of onActivityResult that resolves a file
     * path.
     */
    private static final int SELECT_IMAGE = 2;
    private static final int RESULT_LOAD_IMAGE = 1;

    /**
     * gender is the value that gets sent: 0 shows the first sex option and any other value the
     * second. sexIndex is the picker's last position and equals gender after a pick.
     */
    private String sex;
    private int sexIndex;
    private int gender;
    /**
     * name and school start as "" so the submit check can compare them to "" even when init
     * returns early.
     */
    private String name = "", school = "";
    private int schoolId;
    /**
     * gradeIds holds the grade's display name, not a list of ids. init fills it from getGradeName
     * and showGradePop from the picked name; commit sends it as gradeIds and writes it back as the
     * grade name.
     */
    private String gradeIds;
    /**
     * -1 marks "no grade chosen" and blocks submission; showGradePop replaces it with the id of
     * the picked grade.
     */
    private int gradeId = -1;
    private String subjectIds;
    private int subjectId;
    private int tempSub;
    private String address;

    /**
     * birthSelect is the birthday in milliseconds; it is the picker's starting value and is
     * written to the cached user. startSelect is the start value of the enrolment-year picker and
     * is set only by a pick on this screen.
     */
    private long birthSelect;
    private long startSelect;//入学
    /**
     * A year string. Its label appends the year suffix, and commit sends it unchanged.
     */
    private String enterSchoolTime;

    /**
     * filePath is the gallery path read from MediaStore; fileUploadImg receives the compressed or
     * skipped file from compressImage's callback.
     */
    private String filePath;
    private File fileUploadImg;

    private long birth;//生日 单位毫秒 服务器
    private String username;//昵称
    private String image;
    private String qq;
    private String type;
    private String className;//班级
    private String content;//个人心意简介
    /**
     * Set in init from birth, so a birthday the user never touched is resent in the server format
     * produced by PickerViewUtils.getDateToString.
     */
    private String mDataSend;//上传服务器生日

    /**
     * The three ids come from the user's comma-separated area string and are sent joined again
     * with commas. "" means unset, and an empty provinceId blocks submission. The names are
     * resolved from these ids in getAllCity for display.
     */
    private String provinceId = "", cityId = "", areaId = "";
    private String province = "", city = "", area = "";
    private String[] userAreaIds;
    /**
     * Picker data built by getAllCity. Index i of provinceList, citiesList and areasListsList
     * refers to the same province, and areasListsList.get(i).get(j) is the area-name list of city
     * j in province i. provinceBeanList keeps the parsed tree so picked names can be mapped back
     * to ids.
     */
    private List<ProvinceBean> provinceBeanList = new ArrayList<>();
    private List<String> provinceList = new ArrayList<>();
    /**
     * Only a working list inside getAllCity; it is replaced for each province before being added
     * to areasListsList.
     */
    private ArrayList<List<String>> areasList = new ArrayList<>();
    private ArrayList<List<String>> citiesList = new ArrayList<>();
    private ArrayList<List<List<String>>> areasListsList = new ArrayList<>();
    private CustomPopWindow mPopGrades;
    private AdapterGradeSub2 mAdapterGradeSub2;
    // 年级列表
    private List<SelectGradeBean> mGrade = new ArrayList<>();
    /**
     * Keeps the raw grade groups as they came from the response.
     */
    private List<GradeAll> mGradeBeans = new ArrayList<>();
    private List<SubjectBean> mSubjects = new ArrayList<>();
    private List<List<SelectGradeBean>> subs = new ArrayList<>();
    private List<SelectGradeBean> mSubject = new ArrayList<>();
    private AdapterGradeEdit mAdapterGrade;
    private String mSubName = "语文";

    /**
     * Taken from the "type" extra. When it is 1, each exit through submit, and commit's success
     * and failure paths, also start ActMain with typeSign.
     */
    int typeSign = 0;

    @Override
    public int setViewRes() {
        return R.layout.act_student_info_edit;
    }

    @Override
    public void initMain() {
        // Registers with ActMgr; onDestroy removes it again, and commit calls finishAll on the
        // same manager.
        ActMgr.getInstance().addActivity(this);
        ButterKnife.bind(this);
        // Reads the int extra "type" and keeps 0 when it is absent.
        typeSign = getIntent().getIntExtra("type", typeSign);
        // init runs before initListener, so the setText calls that fill the form do not fire the
        // watchers, and bChanged stays false until the user edits something.
        init();
        initListener();
        // Both loads are asynchronous. Until they answer, the grade and area pickers have empty
        // lists, and their callbacks return without making changes.
        getAllSubject();
        getAllCity();
    }

    private void initListener() {
        // Back leaves without saving, whatever bChanged holds.
        back.setOnClickListener((View v) -> {
            onBackPressed();
        });
        // Each of the five watchers marks the form dirty on any change. The nickname, real name,
        // intro, class and QQ values are read back from the views only in commit.
        etNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                bChanged = true;
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                bChanged = true;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etIntro.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                bChanged = true;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etClass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                bChanged = true;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etQq.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                bChanged = true;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void init() {
        // Reads the cached user from KApp. With no user, the form stays blank and the fields keep
        // their defaults, so the grade and province check blocks submission.
        UserInfoBean.UserBean user = KApp.mInfoBean.getUser();

        if (user == null) {
            return;
        }
        username = StringUtil.getString(user.getUsername());
        name = StringUtil.getString(user.getName());

        gender = user.getGender();
        // 0 shows the first sex option and any other value the second, matching showSexDialog,
        // where the picked index becomes gender.
        if (gender == 0) {
            tvSex.setText("男");
        } else {
            tvSex.setText("女");
        }
        image = user.getImage();
        // The area string holds up to three comma-separated ids. For example, "p1,c2,a3" gives
        // provinceId p1, cityId c2 and areaId a3, while "p1" alone leaves city and area as "".
        // Elements beyond the third are ignored.
        if (user.getArea() != null) {
            userAreaIds = user.getArea().split(",");
            if (userAreaIds.length > 0) {
                provinceId = userAreaIds[0];
            }
            if (userAreaIds.length > 1) {
                cityId = userAreaIds[1];
            }
            if (userAreaIds.length > 2) {
                areaId = userAreaIds[2];
            }
        }
        birth = user.getBirth();
        // The birthday picker starts from the saved birthday, and commit writes birthSelect back
        // to the cached user.
        birthSelect = birth;
        content = StringUtil.getString(user.getContent());
        gradeId = user.getGradeId();
        className = StringUtil.getString(user.getClassName());
        school = StringUtil.getString(user.getSchool());
        enterSchoolTime = StringUtil.getString(user.getEnterSchoolTime());
        gradeIds = StringUtil.getString(user.getGradeName());
        subjectIds = StringUtil.getString(user.getSubjects());

//加载头像
        GlideUtil.load(this, image, ivHead);
        etNickname.setText(username);
        etName.setText(name);
        // The label uses MDateUtils while mDataSend uses PickerViewUtils' server format, so the
        // shown text and the sent value can differ in form.
        tvBorn.setText(MDateUtils.longToStringDate(birth));
        mDataSend = PickerViewUtils.get().getDateToString(birth);
        // tvCity shows the raw id string; tvArea later gets readable names from getAllCity.
        tvCity.setText(StringUtil.getString(user.getArea()));
        etIntro.setText(content);
        type = user.getType();
        String role = "";
        // Only "teach" shows the teacher label; any other type is shown as student.
        if (type.equals("teach")) {
            role = "教师";
        } else {
            role = "学生";
        }
        tvRole.setText(StringUtil.getString(role));
        tvGrade.setText(StringUtil.getString(user.getGradeName()));
        etClass.setText(className);
        etSchool.setText(school);
        // The label is the year followed by the year suffix; an empty enterSchoolTime shows only
        // the suffix.
        startSchool.setText(enterSchoolTime + "年");
        etPhone.setText(StringUtil.getString(user.getPhone()));
        etQq.setText(StringUtil.getString(user.getQq()));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery branch. The first row of the DATA column gives the file path, from which the
        // preview is decoded and a compressed copy is prepared. Only a non-empty path marks the
        // form changed.
        if (requestCode == RESULT_LOAD_IMAGE && resultCode == RESULT_OK && null != data) {
            Uri selectedImage = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};

            Cursor cursor = getContentResolver().query(selectedImage,
                    filePathColumn, null, null, null);
            cursor.moveToFirst();

            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            filePath = cursor.getString(columnIndex);
            cursor.close();
            if (!TextUtils.isEmpty(filePath)) {
                bChanged = true;
                Bitmap bmp = BitmapFactory.decodeFile(filePath);
                ivHead.setImageBitmap(bmp);
                compressImage(filePath);
            }
        } else if (requestCode == SELECT_IMAGE) {
            try {
                image = data.getStringExtra("headUrl");
                if (image != null && !image.equals("")) {
                    bChanged = true;
                    GlideUtil.load(this, image, ivHead);
                }
            } catch (Exception e) {

            }
        }
    }

    private void compressImage(String filePath) {
        // The rename callback ignores the original name and uses MTool.getUuidFileName. Success
        // and skip both leave the file in fileUploadImg; failure closes the dialog and shows an
        // error toast.
        MTool.compressImage(this, filePath, 2048, originalName -> MTool.getUuidFileName(),
                new CompressImgCallBack() {
                    @Override
                    public void onSuccess(File result) {
                        fileUploadImg = result;
                        LogUtil.e("压缩成功：" + MTool.getFileLength(fileUploadImg));
                    }

                    @Override
                    public void onSkip(String filePath, File result) {
                        fileUploadImg = result;
                        LogUtil.e("跳过压缩：" + MTool.getFileLength(fileUploadImg));

                    }

                    @Override
                    public void onFail(String fileName, String errorMsg) {
                        getDialog().dismiss();
                        showToast("图片处理失败");
                    }
                });
    }

    private void commit() {
        // Text fields are read here, at send time, while the pickers have already stored their
        // values in fields.
        username = etNickname.getText().toString();
        name = etName.getText().toString();
        content = etIntro.getText().toString();
        className = etClass.getText().toString();
        qq = etQq.getText().toString();

        // The relative path goes through MTool.formatStr, then K12HttpUtil.urlDecorate builds the
        // final URL from it and params. Post itself gets only SHttpUtil.defaultParam().
        String url = "/app/updatePersonData.json?";
        url = MTool.formatStr(url);

        Map<String, Object> params = new HashMap<>();
        params.put("userId", KApp.getUserInfo().getId());
        // image is left out of the request when it is null or empty.
        if (!TextUtils.isEmpty(image)) {
            params.put("image", image);
        }
        params.put("username", username);
        params.put("name", name);
        params.put("gender", gender);
        // Ids are joined as stored. With only a province set this is "p1,,", which init's split
        // turns back into provinceId p1, because Java drops trailing empty strings, leaving city
        // and area as "".
        params.put("area", provinceId + "," + cityId + "," + areaId);
        // birth goes as the formatted mDataSend string, while the cached user below gets
        // birthSelect in milliseconds.
        params.put("birth", mDataSend);//时间
        params.put("content", content);
        params.put("gradeId", gradeId);
        params.put("className", className);
        params.put("school", school);
        params.put("type", type);
        params.put("enterSchoolTime", enterSchoolTime);
        params.put("gradeIds", gradeIds);
        params.put("subjectIds", subjectIds);
        params.put("qq", qq);

        String finalUrl = K12HttpUtil.urlDecorate(url, params);
        Post(getDialog(), finalUrl, SHttpUtil.defaultParam(),
                new SHttpUtil.IHttpCallBack() {
                    @Override
                    public void OnSuccess(String message, ODataPage oDataPage, Object o) {
                        // ActMgr.finishAll and addSubscription(20002, "") run before the cached
                        // user is updated; this screen still calls finish itself on every path
                        // below.
                        ActMgr.getInstance().finishAll();
                        addSubscription(20002, "");
                        if (typeSign == 1) {
                            Intent intent = new Intent(_this, ActMain.class);
                            intent.putExtra("typeSign", typeSign);
                            startActivity(intent);
                        }
                        // Copies the sent values onto the in-memory user so KApp.mInfoBean matches
                        // the request. Area is rebuilt from the same three ids, and gradeIds is
                        // stored as the grade name.
                        UserInfoBean.UserBean info = KApp.mInfoBean.getUser();
                        if (info == null) {
                            finish();
                            return;
                        }
                        info.setUsername(username);
                        info.setName(name);
                        info.setGender(gender);
                        info.setImage(image);
                        info.setArea(provinceId + "," + cityId + "," + areaId);
                        info.setBirth(birthSelect);
                        info.setContent(content);
                        info.setGradeId(gradeId);
                        info.setClassName(className);
                        info.setSchool(school);
                        info.setEnterSchoolTime(enterSchoolTime);
                        info.setGradeName(gradeIds);
                        info.setSubjects(subjectIds);
                        info.setType(type);
                        info.setQq(qq);
                        KApp.mInfoBean.setUser(info);
                        finish();
                    }

                    @Override
                    public void OnFailure(String message) {
                        LogUtil.e(message);
                        showToast("修改失败");
                        if (typeSign == 1) {
                            Intent intent = new Intent(_this, ActMain.class);
                            intent.putExtra("typeSign", typeSign);
                            startActivity(intent);
                        }
                        finish();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with addActivity in initMain.
        ActMgr.getInstance().removeActivity(this);
    }

    //选择性别
    private void showSexDialog() {
        // Positions 0 and 1 of this list become gender 0 and 1, the same mapping init uses to show
        // the saved value.
        List<String> sexs = new ArrayList();
        sexs.add("男");
        sexs.add("女");
        PickerViewUtils.get().initOptionPicker(this, "性别", sexs, sexIndex, sexIndex -> {
            // Any confirmed pick marks the form changed, even if the same option is chosen again.
            bChanged = true;
            String item = sexs.get(sexIndex);
            sex = item;
            this.sexIndex = sexIndex;
            gender = sexIndex;
            tvSex.setText(item);
        });
    }

    // 角色索引
    private int roleIndex;

    private void showRoleDialog() {
        List<String> roles = new ArrayList();
        roles.add("学生");
        roles.add("老师");
        PickerViewUtils.get().initOptionPicker(this, "", roles, roleIndex, roleIndex -> {
            bChanged = true;
            if (roleIndex == 0) {
                type = "stu";
            } else {
                type = "teach";
            }
            this.roleIndex = roleIndex;
            tvRole.setText(roles.get(roleIndex));
            // After 500 ms the profile is saved with the chosen role, is_teacher is set to it,
            // and the main tabs are rebuilt.
            tvRole.postDelayed(new Runnable() {
                @Override
                public void run() {
                    commit();
                    SPHelper.putBoolean("is_teacher", roleIndex == 1);
                    ActMain.getInstance().initTab();
                }
            }, 500);
        });
    }

    //选择生日
    private void showBirthDialog() {
        // Only the first three flags are on here, while showStartDialog turns on only the first,
        // for a year.
        PickerViewUtils.get().selectTime(this, birthSelect, new boolean[]{true, true, true, false, false, false}
                , date -> {
                    bChanged = true;
                    // Two formats from the same millisecond value: getDateToString for the server
                    // and getDateToString6 for the label.
                    mDataSend = PickerViewUtils.get().getDateToString(date);//服务器上的时间
                    String dateToString6 = PickerViewUtils.get().getDateToString6(date);
                    tvBorn.setText(dateToString6);
                    birthSelect = date;
                });
    }

    //选择入学时间
    private void showStartDialog() {
        PickerViewUtils.get().selectTime(this, startSelect, new boolean[]{true, false, false, false, false, false}
                , date -> {
                    bChanged = true;
                    // Only the year string is sent; startSelect keeps the full value so the picker
                    // reopens there.
                    enterSchoolTime = PickerViewUtils.get().getDateToStringYEAR(date);
                    startSchool.setText(enterSchoolTime + "年");
                    startSelect = date;
                });
    }

    /**
     * The picker's opening position. No pick changes it, so the grade and school pickers both open
     * at position 0.
     */
    private int gradeIndex;

    //选择年级
    private void showGradePop() {
        final List<String> datas = new ArrayList<>();
        for (SelectGradeBean gradeBean : mGrade) {
            datas.add(gradeBean.name);
        }
        PickerViewUtils.get().initOptionPicker(this, "年级", datas, gradeIndex, position -> {
            // mGrade is empty until getAllSubject answers; until then there is nothing to pick and
            // the callback returns.
            if (datas.size() == 0) {
                return;
            }
            bChanged = true;
            tvGrade.setText(datas.get(position));
            gradeIds = datas.get(position);
            // The id is found by name, so when two grades share a name, the first one's id is
            // used.
            for (SelectGradeBean bean : mGrade) {
                if (bean.name.equals(datas.get(position))) {
                    gradeId = bean.id;
                    break;
                }
            }
        });
    }

    //选择学校
    private void showSchoolPop() {
        // Schools are fetched again on each tap, filtered by the current province, city and area
        // ids, and the picker opens only after the response arrives.
        getAllSchool();
    }

    // 选择城市

    private void showCityDialog() {
    }

    // 选择地区
    private void showAreaPop() {
        // The three lists must be index-aligned as getAllCity builds them; options1, options2 and
        // options3 index province, city and area within them.
        PickerViewUtils.get().initOptionCityPicker(this, "地区", provinceList, citiesList, areasListsList
                , (options1, options2, options3) -> {
                    if (provinceList.size() == 0) {
                        return;
                    }
                    bChanged = true;
                    province = provinceList.get(options1);
                    city = citiesList.get(options1).get(options2);
                    area = areasListsList.get(options1).get(options2).get(options3);
                    tvArea.setText(province + city + area);

                    // Names are mapped back to ids through the parsed tree, and a match at each
                    // level updates that level's id. A full match clears the school and returns
                    // early.
                    for (ProvinceBean bean1 : provinceBeanList) {
                        if (bean1.getName().equals(province)) {
                            provinceId = bean1.getId();
                            for (CityBean bean2 : bean1.getChild()) {
                                if (bean2.getName().equals(city)) {
                                    cityId = bean2.getId();
                                    for (AreaBean bean3 : bean2.getChild()) {
                                        if (bean3.getName().equals(area)) {
                                            areaId = bean3.getId();
                                            //监听地区改变，更新学校
                                            school = "";
                                            schoolId = 0;
                                            etSchool.setText(school);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached when no area name matched. Ids matched on the way keep their new
                    // values, areaId stays as before, and the school is cleared just as on a full
                    // match.
                    school = "";
                    schoolId = 0;
                    etSchool.setText(school);
                });
    }

    // 获取全部年级 科目
    private void getAllSubject() {
        // A failed request is ignored, so the grade picker stays empty for this screen.
        Get("/app/queryAllGradle.json", SHttpUtil.defaultParam(), GradeAll.class,
                new SHttpUtil.IHttpCallBack<GradeAll>() {
                    @Override
                    public void OnMoreSuccess(String message, ODataPage oDataPage
                            , ArrayList<GradeAll> beans) {
                        // Each GradeAll holds a grade list, and all of them are flattened into
                        // mGrade as name/id pairs in response order. For example, two groups with
                        // 6 and 3 grades give 9 picker entries.
                        mGradeBeans.addAll(beans);
                        for (int i = 0; i < beans.size(); i++) {
                            GradeAll all = beans.get(i);
                            for (int j = 0; j < all.getGrade().size(); j++) {
                                SelectGradeBean bean = new SelectGradeBean();
                                bean.name = all.getGrade().get(j).getGradeName();
                                bean.id = all.getGrade().get(j).getId();
                                mGrade.add(bean);
                            }
                        }
                    }

                    @Override
                    public void OnFailure(String message) {
                    }
                });
    }

    // 获取所有城市
    private void getAllCity() {
        // Posted with no parameters. Only a response with code 0 is parsed; JSON errors and
        // transport errors are only logged.
        OkHttpUtils.post().url("http://www.edu-host.example/app/city.json")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("hm---地区", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("hm---地区", response);
                        try {
                            JSONObject object = new JSONObject(response);
                            int code = object.optInt("code");
                            if (code == 0) {
                                JSONObject data = object.getJSONObject("data");
                                JSONArray cityArray = data.getJSONArray("city");
                                Gson gson = new Gson();
                                // data.city is an array of provinces, each with child cities, each
                                // with child areas; Gson maps them to ProvinceBean, CityBean and
                                // AreaBean.
                                List<ProvinceBean> proList = gson.fromJson(cityArray.toString(),
                                        new TypeToken<List<ProvinceBean>>() {
                                        }.getType());
                                provinceBeanList = proList;
                                // One pass builds the picker lists and resolves the saved ids to
                                // names. For example, a province with 2 cities of 3 and 4 areas
                                // adds one name to provinceList, a 2-name list to citiesList, and
                                // a list holding the 3- and 4-name area lists to areasListsList.
                                for (int i = 0; i < proList.size(); i++) {
                                    ProvinceBean bean = proList.get(i);
                                    if (provinceId.equals(bean.getId())) {
                                        province = bean.getName();
                                    }
                                    provinceList.add(bean.getName());
                                    List<CityBean> cityBeans = bean.getChild();
                                    List<String> cityList = new ArrayList<>();
                                    // A new list per province, so each province's entry in
                                    // areasListsList holds only its own cities' areas.
                                    areasList = new ArrayList<>();
                                    for (int j = 0; j < cityBeans.size(); j++) {
                                        CityBean cityBean = cityBeans.get(j);
                                        if (cityId.equals(cityBean.getId())) {
                                            city = cityBean.getName();
                                        }
                                        cityList.add(cityBean.getName());
                                        List<AreaBean> areaBeans = cityBean.getChild();
                                        List<String> areaList = new ArrayList<>();
                                        for (int k = 0; k < areaBeans.size(); k++) {
                                            AreaBean areaBean = areaBeans.get(k);
                                            if (areaId.equals(areaBean.getId())) {
                                                area = areaBean.getName();
                                            }
                                            areaList.add(areaBean.getName());
                                        }
                                        areasList.add(areaList);
                                    }
                                    citiesList.add(cityList);
                                    areasListsList.add(areasList);
                                }
                                // Names stay "" for ids that were not found, so an unknown id
                                // gives a shorter or empty label.
                                tvArea.setText(province + city + area);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void getAllSchool() {

        // The province, city and area ids are posted as they are, empty strings included.
        OkHttpUtils.post().url("http://www.edu-host.example/app/schools.json")
                .addParams("province", provinceId)
                .addParams("city", cityId)
                .addParams("area", areaId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("hm---学校", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("hm---学校", response);
                        try {
                            JSONObject object = new JSONObject(response);
                            int code = object.optInt("code");
                            if (code == 0) {
                                JSONObject data = object.getJSONObject("data");
                                JSONArray schoolArray = data.getJSONArray("school");
                                Gson gson = new Gson();
                                List<SchoolBean> listBean = gson.fromJson(schoolArray.toString(),
                                        new TypeToken<List<SchoolBean>>() {
                                        }.getType());
                                final List<String> datas = new ArrayList<>();
                                for (SchoolBean bean : listBean) {
                                    datas.add(bean.getName());
                                }
                                // datas and listBean are captured by this callback, so each picker
                                // maps its pick back to the schools from its own response.
                                PickerViewUtils.get().initOptionPicker(ActStudentInfoEdit.this, "学校", datas, gradeIndex, position -> {
                                    if (datas.size() == 0) {
                                        return;
                                    }
                                    bChanged = true;
                                    etSchool.setText(datas.get(position));
                                    school = datas.get(position);
                                    for (SchoolBean bean : listBean) {
                                        if (bean.getName().equals(datas.get(position))) {
                                            // schoolId is taken from the first school whose name
                                            // matches, as with the grade id.
                                            schoolId = bean.getId();
                                            break;
                                        }
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


}
