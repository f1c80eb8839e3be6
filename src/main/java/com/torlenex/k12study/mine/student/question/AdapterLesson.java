/*
 * Lists a teacher's courses (TeacherDetailBean.CourseInfoBean) through a base adapter that
 * supports an empty state. Each bind fills the image, title, price, date range and lesson count,
 * and installs two click listeners. The row opens the lesson detail screen, and the buy button
 * opens ActOrderPay with the course id and course type.
 */
package com.torlenex.k12study.mine.student.question;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torlenex.k12study.R;
import com.torlenex.k12study.acts.ActOrderPay;
import com.torlenex.k12study.beans.TeacherDetailBean;
import com.torlenex.k12study.lessons.ActLessonDetailA;
import com.dordafen.lib.base.BaseAdapterEmpty;
import com.dordafen.lib.base.BaseHolder;
import com.dordafen.lib.utils.GlideUtil;
import com.dordafen.lib.utils.MDateUtils;
import com.dordafen.lib.widget.RoundImageView;

public class AdapterLesson
		extends BaseAdapterEmpty< TeacherDetailBean.CourseInfoBean, AdapterLesson.Holder > {
	/**
	 * Kept alongside the base class's _Context. The row click uses this field and the buy click
	 * uses _Context.
	 */
	Context context;

	public AdapterLesson( Context context ) {
		super( context );
		this.context = context;
	}

	@Override
	public RecyclerView.ViewHolder onCreateView( ViewGroup parent, int viewType ) {
		return new Holder( defaultOnCreateView( parent, viewType ) );
	}

	@Override
	public void onBindView( TeacherDetailBean.CourseInfoBean model, Holder holder, int position ) {
		GlideUtil.load( _Context, model.getCourseImg(), holder.ivHead );
		holder.tvTitle.setText( model.getSeoTitle() );
		holder.tvPrice.setText( "¥" + model.getSalePrice() );
		// Both start and end times are formatted with longToStringDate5 and joined by a hyphen.
		holder.tvDate.setText(
				MDateUtils.longToStringDate5( model.getStartTime() ) + "-" + MDateUtils
						.longToStringDate5( model.getEndTime() ) );

		// TextUtils.isEmpty also catches null, and then 0 is shown. Example: chapters "12" and
		// hours 24 give 12次课  共24小时.
		if( TextUtils.isEmpty( model.getChapterNum() ) ) {
			holder.tvCountHours.setText( "0次课" + "  " + "共" + model.getHourseNum() + "小时" );
		} else {
			holder.tvCountHours.setText( model.getChapterNum() + "次课" + "  " + "共" + model
					.getHourseNum() + "小时" );
		}

		// Listeners are replaced on every bind, so a recycled holder always acts on the model
		// bound most recently.
		holder.item.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick( View view ) {
				// start 课程详情
				ActLessonDetailA.start( context, model.getId(), model.getType() + "", model
								.getCourseType() + "",
						model.getBuyed() );
			}
		} );

		// ActOrderPay receives the course id under "id" and its type under "courseType".
		holder.btnBuy.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick( View view ) {
				Intent intent = new Intent( _Context, ActOrderPay.class );
				intent.putExtra( "id", model.getId() );
				intent.putExtra( "courseType", model.getCourseType() );
				_Context.startActivity( intent );
			}
		} );
	}

	@Override
	public int setItemViewRes( int viewType ) {
		return R.layout.item_teacher_lesson;
	}

	static class Holder extends BaseHolder {
		@BindView( R.id.iv_recommend )
		ImageView      ivRecommend;
		@BindView( R.id.tv_title )
		TextView       tvTitle;
		@BindView( R.id.tv_date )
		TextView       tvDate;
		@BindView( R.id.tv_count_hours )
		TextView       tvCountHours;
		@BindView( R.id.iv_head )
		RoundImageView ivHead;
		@BindView( R.id.tv_price )
		TextView       tvPrice;
		@BindView( R.id.btn_buy )
		Button         btnBuy;
		@BindView( R.id.item )
		RelativeLayout item;

		public Holder( View itemView ) {
			super( itemView );
		}
	}
}
