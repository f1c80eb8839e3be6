/*
 * Shows one teacher's profile. initMain reads the teacher id and a flag from the intent. getData
 * then posts a detail request and, on success, loads the cover and price button, builds three
 * tabbed pages and renders the follow state. Tapping the follow layout runs changeFollow, which
 * posts the cancel or add request chosen by bFollow and flips bFollow only after the server
 * succeeds. teacherId is shared by all these requests and is replaced with the id returned in the
 * detail response.
 */
package com.torlenex.k12study.mine.student.question;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torlenex.k12study.KApp;
import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.TeacherDetailBean;
import com.torlenex.k12study.utils.K12HttpUtil;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.dordafen.lib.base.ActBase;
import com.dordafen.lib.models.ODataPage;
import com.dordafen.lib.utils.GlideUtil;
import com.dordafen.lib.utils.SHttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActTeacherIntro extends ActBase {


	@BindView( R.id.iv_cover )
	ImageView          ivCover;
	@BindView( R.id.tab_layout )
	TabLayout          tabLayout;
	@BindView( R.id.view_pager )
	ViewPager          viewPager;
	@BindView( R.id.btn_detail )
	Button             btnDetail;
	/**
	 * Replaced by a three-entry array in init, so getPageTitle has one title per page added there.
	 */
	private String[]             mTitle     = {"介绍", "评价"};
	private List< Fragment >     mFragments = new ArrayList<>();
	/**
	 * Overwritten from the boolean "type" extra, default false. When it is true, the consultation
	 * button is hidden.
	 */
	private boolean              fromFollow = true;
	private int                  id;
	private int                  teacherId;
	@BindView( R.id.iv_follow )
	ImageView          ivFollow;
	@BindView( R.id.tv_follow )
	TextView           tvFollow;
	@BindView( R.id.layout_follow )
	LinearLayout       layoutFollow;
	/**
	 * True means the teacher is not followed and the button offers to follow. False means already
	 * followed. It is set from getGuanzhu once the detail response arrives.
	 */
	private boolean              bFollow = false;

	@Override
	public void initMain() {
		ButterKnife.bind( this );
		id = getIntent().getIntExtra( "id", -1 );
		// The teacher id comes from the "id" extra and is -1 when absent.
		teacherId = getIntent().getIntExtra( "id", -1 );
		fromFollow = getIntent().getBooleanExtra( "type", false );
		if( fromFollow ) {
			btnDetail.setVisibility( View.GONE );
		}
		getData();

	}

	private void getData() {
		String                url    = "/app/teacherDetail.json";
		Map< String, Object > params = new HashMap<>();
		params.put( "userId", KApp.getUserInfo().getId() );
		// Both ids go into the query string through urlDecorate. The POST body is only
		// SHttpUtil.defaultParam().
		params.put( "teacherId", teacherId );
		url = K12HttpUtil.urlDecorate( url, params );

		Post( getDialog(), url, SHttpUtil.defaultParam(), TeacherDetailBean.class,
				new SHttpUtil.IHttpCallBack< TeacherDetailBean >() {
			@Override
			public void OnSuccess( String msg, ODataPage data, TeacherDetailBean bean ) {
				GlideUtil.load( ActTeacherIntro.this, bean.getTeacherInfo().getImage(),
						R.drawable.lib_img_default, ivCover );

				btnDetail.setText(
						"图文咨询（¥" + bean.getTeacherInfo().getRates() + "）" );

				// init appends to mFragments, so calling it a second time would add three more
				// pages to the pager.
				init( bean );
				// Example: guanzhu 1 means already followed, so bFollow becomes false and
				// setFollowStatus shows 已关注 on blue. Any other value shows the 关注 option on
				// yellow.
				if( bean.getGuanzhu() == 1 ) {
					bFollow = false;
				} else {
					bFollow = true;
				}
				// From here on, the follow and order requests use the id from the response rather
				// than the intent extra.
				teacherId = bean.getTeacherInfo().getId();
				setFollowStatus();

			}

			@Override
			public void OnFailure( String msg ) {
				showToast( msg );
			}
		} );

	}



	/**
	 * Builds the intro, comment and lesson pages in that order, so tab titles line up by index.
	 * The intro page receives only the teacher info object. The comment and lesson pages receive
	 * the whole response bean, all under the key "data".
	 */
	private void init( TeacherDetailBean bean ) {

		FragTeacherIntro   itemIntr = new FragTeacherIntro();
		FragTeacherComment mComment = new FragTeacherComment();
		FragTeacherLesson  itemCC   = new FragTeacherLesson();

		Bundle bundle1 = new Bundle();
		Bundle bundle2 = new Bundle();

		bundle1.putSerializable( "data", bean.getTeacherInfo() );
		bundle2.putSerializable( "data", bean );

		itemIntr.setArguments( bundle1 );
		mComment.setArguments( bundle2 );

		mFragments.add( itemIntr );
		mFragments.add( mComment );
		Bundle args1 = new Bundle();
		args1.putSerializable( "data", bean );
		itemCC.setArguments( args1 );
		mFragments.add( itemCC );
		mTitle = new String[] {"介绍", "评价", "课程"};
		//初始化ViewPager并设置Adapter
		viewPager.setAdapter(
				new FragmentPagerAdapter( getSupportFragmentManager(),
						FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT ) {
					@Override
					public Fragment getItem( int position ) {
						return mFragments.get( position );
					}

					@Override
					public int getCount() {
						return mFragments.size();
					}

					@Override
					public CharSequence getPageTitle( int position ) {
						return mTitle[position];
					}
				} );

		tabLayout.setupWithViewPager( viewPager );
		// With the limit equal to the page count (3), every page stays alive offscreen and is not
		// recreated when tabs switch.
		viewPager.setOffscreenPageLimit( mFragments.size() );
	}

	@OnClick( {R.id.btn_detail, R.id.layout_follow} )
	public void onViewClicked( View view ) {
		switch( view.getId() ) {
			case R.id.btn_detail: //图文详细咨询
				// Opens the order screen with teacherId, which after a successful load is the id
				// from the response.
				NEXT( new Intent( this, ActQuesOrder.class ).putExtra( "id", teacherId ));
				break;
			case R.id.layout_follow:
				changeFollow();
				break;
		}
	}




	private void changeFollow() {
		String                url    = "";
		Map< String, Object > params = new HashMap<>();
		params.put( "userId", KApp.getUserInfo().getId() );
		params.put( "sourceId", teacherId );
		// bFollow false means the teacher is currently followed, so the cancel endpoint is chosen.
		// True picks addFollow.
		if( !bFollow ) {
			url = "/app/cancelFollow.json?";
			url = K12HttpUtil.urlDecorate( url, params );

		} else {
			url = "/app/addFollow.json?";
			url = K12HttpUtil.urlDecorate( url, params );
		}
		Post( getDialog(), url, SHttpUtil.defaultParam(), new SHttpUtil.IHttpCallBack< Object >() {
			@Override
			public void OnSuccess( String msg, ODataPage data, Object bean ) {

				Log.e( "hm---data", new Gson().toJson( bean ) );

				// The state flips only on success. A failed request leaves the label unchanged and
				// shows the server message instead.
				bFollow = !bFollow;
				setFollowStatus();

			}

			@Override
			public void OnFailure( String msg ) {
				showToast( msg );
			}
		} );
	}


	/**
	 * Renders bFollow. True shows the icon, 关注 and the yellow background. False hides the icon and
	 * shows 已关注 on blue.
	 */
	public void setFollowStatus() {
		if( bFollow ) {
			ivFollow.setVisibility( View.VISIBLE );
			tvFollow.setText( "关注" );
			layoutFollow.setBackground( getResources().getDrawable( R.drawable.shape_button_yellow ) );
		} else {
			ivFollow.setVisibility( View.GONE );
			tvFollow.setText( "已关注" );
			layoutFollow.setBackground( getResources().getDrawable( R.drawable.shape_button_blue ) );
		}
	}

	@Override
	public int setViewRes() {
		return R.layout.act_teacher_intro;
	}

}
