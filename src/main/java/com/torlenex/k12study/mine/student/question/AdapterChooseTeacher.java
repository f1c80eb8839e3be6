/*
 * Recycler adapter listing ChooseTeacherBean.ListBean teachers. onCreateView wraps the item view
 * built from setItemViewRes in a Holder, whose annotated fields are filled by the generated
 * binding. onBindView then copies one bean's image, name, rank, intro, price and selection count
 * into those fields. The click listener from the constructor is handed to the base class.
 */
package com.torlenex.k12study.mine.student.question;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.ChooseTeacherBean;
import com.dordafen.lib.base.BaseHolder;
import com.dordafen.lib.base.MBaseAdapter;
import com.dordafen.lib.inter.CommonItemClickListener;
import com.dordafen.lib.utils.GlideUtil;
import com.dordafen.lib.widget.RoundImageView;

public class AdapterChooseTeacher
		extends MBaseAdapter< ChooseTeacherBean.ListBean, AdapterChooseTeacher.Holder > {

	public AdapterChooseTeacher( Context context, CommonItemClickListener listener ) {
		super( context, listener );
	}

	@Override
	public RecyclerView.ViewHolder onCreateView( ViewGroup parent, int viewType ) {
		// The Holder relies on its binding to fill the fields, so every id in Holder must exist in
		// item_choose_teacher.
		return new Holder( defaultOnCreateView( parent, viewType ) );
	}

	@Override
	public void onBindView( ChooseTeacherBean.ListBean listBean, Holder holder, int position ) {
		GlideUtil.load( _Context, listBean.getImage(), R.drawable.ic_p_default, holder.ivCover );
		holder.tvName.setText( listBean.getUsername() );
		// Appending "" yields a String, so the CharSequence overload of setText runs and never the
		// resource-id overload, even if the rank is numeric.
		holder.tvLevel.setText( listBean.getTeacherRank() + "" );
		holder.tvGrade.setText( listBean.getTeacherRankName() );
		holder.tvIntro.setText( "教师简介：" + listBean.getContent() );
		// Example: rates 30 is shown as ¥30元.
		holder.tvPrice.setText( "¥" + listBean.getRates() + "元" );
		// Example: countQa 12 is shown as 12人选择.
		holder.tvNum.setText( listBean.getCountQa() + "人选择" );
	}

	@Override
	public int setItemViewRes( int viewType ) {
		return R.layout.item_choose_teacher;
	}

	static class Holder extends BaseHolder {
		@BindView( R.id.iv_cover )
		RoundImageView ivCover;
		@BindView( R.id.iv_type )
		ImageView      ivType;
		@BindView( R.id.tv_name )
		TextView       tvName;
		@BindView( R.id.iv_grade )
		ImageView      ivGrade;
		@BindView( R.id.tv_level )
		TextView       tvLevel;
		@BindView( R.id.tv_grade )
		TextView       tvGrade;
		@BindView( R.id.tv_intro )
		TextView       tvIntro;
		@BindView( R.id.tv_price )
		TextView       tvPrice;
		@BindView( R.id.tv_num )
		TextView       tvNum;

		public Holder( View itemView ) {
			super( itemView );
		}
	}
}
