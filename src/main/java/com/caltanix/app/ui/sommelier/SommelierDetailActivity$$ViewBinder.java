/*
 * Binds each view field of a SommelierDetailActivity to the view found under its resource id in
 * the given source, and attaches click listeners to the photo, more-comment, invite, contact,
 * see-all-qualification and see-all-photo views. bind looks up every view with findRequiredView
 * and then casts it with castView, so each field ends up holding a view of its declared type.
 * unbind sets each of those same fields back to null. Each listener object is built with both this
 * binder and the target activity.
 */
package com.caltanix.app.ui.sommelier;

import android.view.View;

import butterknife.ButterKnife;

import com.caltanix.app.R;

/**
 * The type bound T lets bind and unbind read and write the activity's fields directly, so none of
 * those fields may be private; the code compiles only while they stay visible within the package.
 */
public class SommelierDetailActivity$$ViewBinder<T extends com.caltanix.app.ui.sommelier.SommelierDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches for views. Every lookup here is required, so a layout
   * lacking any of these ids makes findRequiredView throw and bind stops part way, with the
   * earlier fields already assigned and the later ones untouched.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. It must still hold the right view when
    // setOnClickListener runs, which is why each listener is attached before the next
    // findRequiredView call reassigns it.
    View view;
    // The description string is only used in the exception message when the view is missing or has
    // the wrong type. It names both the field and the click method because this one view feeds
    // both.
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto' and method 'onClick'");
    target.mIvPhoto = finder.castView(view, R.id.iv_photo, "field 'mIvPhoto'");
    // The listener is attached right after the field is assigned, so the photo click lands on the
    // same view instance that mIvPhoto holds.
    view.setOnClickListener(
      new SommelierDetailPhotoClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_deal_num, "field 'mTvDealNum'");
    target.mTvDealNum = finder.castView(view, R.id.tv_deal_num, "field 'mTvDealNum'");
    view = finder.findRequiredView(source, R.id.tv_id, "field 'mTvId'");
    target.mTvId = finder.castView(view, R.id.tv_id, "field 'mTvId'");
    view = finder.findRequiredView(source, R.id.ratingbar_user, "field 'mRatingbarUser'");
    target.mRatingbarUser = finder.castView(view, R.id.ratingbar_user, "field 'mRatingbarUser'");
    view = finder.findRequiredView(source, R.id.tv_score, "field 'mTvScore'");
    target.mTvScore = finder.castView(view, R.id.tv_score, "field 'mTvScore'");
    view = finder.findRequiredView(source, R.id.tv_sign, "field 'mTvSign'");
    target.mTvSign = finder.castView(view, R.id.tv_sign, "field 'mTvSign'");
    view = finder.findRequiredView(source, R.id.tv_level, "field 'mTvLevel'");
    target.mTvLevel = finder.castView(view, R.id.tv_level, "field 'mTvLevel'");
    // R.id.tvPrice and R.id.tv_price are two distinct ids bound to two distinct fields, tvPrice
    // and mTvPrice. Renaming either id in the layout breaks only its own lookup.
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tv_location_distance, "field 'mTvLocationDistance'");
    target.mTvLocationDistance = finder.castView(view, R.id.tv_location_distance, "field 'mTvLocationDistance'");
    // The card views are bound as an image, a text and a layout for card 1, then the same three
    // for card 2, followed by ll_cards. Keep each id paired with its matching field when editing.
    view = finder.findRequiredView(source, R.id.sdv_card_1, "field 'mSdvCard1'");
    target.mSdvCard1 = finder.castView(view, R.id.sdv_card_1, "field 'mSdvCard1'");
    view = finder.findRequiredView(source, R.id.tv_card_1, "field 'mTvCard1'");
    target.mTvCard1 = finder.castView(view, R.id.tv_card_1, "field 'mTvCard1'");
    view = finder.findRequiredView(source, R.id.ll_card_1, "field 'mLlCard1'");
    target.mLlCard1 = finder.castView(view, R.id.ll_card_1, "field 'mLlCard1'");
    view = finder.findRequiredView(source, R.id.sdv_card_2, "field 'mSdvCard2'");
    target.mSdvCard2 = finder.castView(view, R.id.sdv_card_2, "field 'mSdvCard2'");
    view = finder.findRequiredView(source, R.id.tv_card_2, "field 'mTvCard2'");
    target.mTvCard2 = finder.castView(view, R.id.tv_card_2, "field 'mTvCard2'");
    view = finder.findRequiredView(source, R.id.ll_card_2, "field 'mLlCard2'");
    target.mLlCard2 = finder.castView(view, R.id.ll_card_2, "field 'mLlCard2'");
    view = finder.findRequiredView(source, R.id.ll_cards, "field 'mLlCards'");
    target.mLlCards = finder.castView(view, R.id.ll_cards, "field 'mLlCards'");
    view = finder.findRequiredView(source, R.id.rl_photo, "field 'rlPhoto'");
    target.rlPhoto = finder.castView(view, R.id.rl_photo, "field 'rlPhoto'");
    view = finder.findRequiredView(source, R.id.rl_qualification, "field 'rlQualification'");
    target.rlQualification = finder.castView(view, R.id.rl_qualification, "field 'rlQualification'");
    view = finder.findRequiredView(source, R.id.rv_photo, "field 'mRvPhoto'");
    target.mRvPhoto = finder.castView(view, R.id.rv_photo, "field 'mRvPhoto'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'mTvSex'");
    target.mTvSex = finder.castView(view, R.id.tv_sex, "field 'mTvSex'");
    view = finder.findRequiredView(source, R.id.tv_age, "field 'mTvAge'");
    target.mTvAge = finder.castView(view, R.id.tv_age, "field 'mTvAge'");
    view = finder.findRequiredView(source, R.id.tv_zodiac, "field 'mTvZodiac'");
    target.mTvZodiac = finder.castView(view, R.id.tv_zodiac, "field 'mTvZodiac'");
    view = finder.findRequiredView(source, R.id.tv_blood, "field 'mTvBlood'");
    target.mTvBlood = finder.castView(view, R.id.tv_blood, "field 'mTvBlood'");
    view = finder.findRequiredView(source, R.id.et_height, "field 'mEtHeight'");
    target.mEtHeight = finder.castView(view, R.id.et_height, "field 'mEtHeight'");
    view = finder.findRequiredView(source, R.id.et_weight, "field 'mEtWeight'");
    target.mEtWeight = finder.castView(view, R.id.et_weight, "field 'mEtWeight'");
    view = finder.findRequiredView(source, R.id.tags_loves, "field 'mTagsLoves'");
    target.mTagsLoves = finder.castView(view, R.id.tags_loves, "field 'mTagsLoves'");
    view = finder.findRequiredView(source, R.id.tags_body, "field 'mTagsBody'");
    target.mTagsBody = finder.castView(view, R.id.tags_body, "field 'mTagsBody'");
    view = finder.findRequiredView(source, R.id.tvCommentText, "field 'tvCommentText'");
    target.tvCommentText = finder.castView(view, R.id.tvCommentText, "field 'tvCommentText'");
    view = finder.findRequiredView(source, R.id.tvCommentAmount, "field 'tvCommentAmount'");
    target.tvCommentAmount = finder.castView(view, R.id.tvCommentAmount, "field 'tvCommentAmount'");
    // Like the photo, this view is both stored and made clickable, so its lookup, its cast and its
    // listener must stay together in this order.
    view = finder.findRequiredView(source, R.id.tvMoreComment, "field 'tvMoreComment' and method 'onClick'");
    target.tvMoreComment = finder.castView(view, R.id.tvMoreComment, "field 'tvMoreComment'");
    view.setOnClickListener(
      new SommelierDetailMoreCommentClickListener(this, target));
    view = finder.findRequiredView(source, R.id.vpBanquetComment, "field 'vpBanquetComment'");
    target.vpBanquetComment = finder.castView(view, R.id.vpBanquetComment, "field 'vpBanquetComment'");
    view = finder.findRequiredView(source, R.id.llSommelierComment, "field 'llSommelierComment'");
    target.llSommelierComment = finder.castView(view, R.id.llSommelierComment, "field 'llSommelierComment'");
    view = finder.findRequiredView(source, R.id.llBanquetComment, "field 'llBanquetComment'");
    target.llBanquetComment = finder.castView(view, R.id.llBanquetComment, "field 'llBanquetComment'");
    // btnInvite and btnContact each get their own listener class, so their clicks go to separate
    // objects even though both descriptions name the same onClick method.
    view = finder.findRequiredView(source, R.id.btnInvite, "field 'btnInvite' and method 'onClick'");
    target.btnInvite = finder.castView(view, R.id.btnInvite, "field 'btnInvite'");
    view.setOnClickListener(
      new SommelierDetailInviteClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btnContact, "field 'btnContact' and method 'onClick'");
    target.btnContact = finder.castView(view, R.id.btnContact, "field 'btnContact'");
    view.setOnClickListener(
      new SommelierDetailContactClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tvFigureScore, "field 'tvFigureScore'");
    target.tvFigureScore = finder.castView(view, R.id.tvFigureScore, "field 'tvFigureScore'");
    view = finder.findRequiredView(source, R.id.tvSkillScore, "field 'tvSkillScore'");
    target.tvSkillScore = finder.castView(view, R.id.tvSkillScore, "field 'tvSkillScore'");
    view = finder.findRequiredView(source, R.id.tvAttitudeScore, "field 'tvAttitudeScore'");
    target.tvAttitudeScore = finder.castView(view, R.id.tvAttitudeScore, "field 'tvAttitudeScore'");
    view = finder.findRequiredView(source, R.id.llMajorSommelier, "field 'llMajorSommelier'");
    target.llMajorSommelier = finder.castView(view, R.id.llMajorSommelier, "field 'llMajorSommelier'");
    view = finder.findRequiredView(source, R.id.llServiceSommelier, "field 'llServiceSommelier'");
    target.llServiceSommelier = finder.castView(view, R.id.llServiceSommelier, "field 'llServiceSommelier'");
    // The two see-all views get listeners here, while rlQualification and rlPhoto above were bound
    // as plain fields with no listener.
    view = finder.findRequiredView(source, R.id.tv_see_all_qualification, "field 'tvSeeAllQualification' and method 'onClick'");
    target.tvSeeAllQualification = finder.castView(view, R.id.tv_see_all_qualification, "field 'tvSeeAllQualification'");
    view.setOnClickListener(
      new SommelierDetailAllQualificationsClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_see_all_photo, "field 'tvSeeAllPhoto' and method 'onClick'");
    target.tvSeeAllPhoto = finder.castView(view, R.id.tv_see_all_photo, "field 'tvSeeAllPhoto'");
    view.setOnClickListener(
      new SommelierDetailAllPhotosClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ll_talent, "field 'llTalent'");
    target.llTalent = finder.castView(view, R.id.ll_talent, "field 'llTalent'");
    view = finder.findRequiredView(source, R.id.ll_bodys, "field 'llBodys'");
    target.llBodys = finder.castView(view, R.id.ll_bodys, "field 'llBodys'");
    // The field name mTabLayout does not follow the id, which is simply tabs. The description
    // string follows the field, not the id.
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tabs, "field 'mTabLayout'");
    // mTvPriceSuffix is the last view bound. Any binding added after it must also be nulled in
    // unbind to keep the two methods in step.
    view = finder.findRequiredView(source, R.id.tv_price_suffix, "field 'mTvPriceSuffix'");
    target.mTvPriceSuffix = finder.castView(view, R.id.tv_price_suffix, "field 'mTvPriceSuffix'");
  }

  /**
   * unbind only clears the activity's fields. It does not remove the click listeners attached in
   * bind, and nothing here does.
   */
  @Override public void unbind(T target) {
    // Once these are nulled, any later use of these fields by the activity throws
    // NullPointerException.
    target.mIvPhoto = null;
    target.mTvName = null;
    target.mTvDealNum = null;
    target.mTvId = null;
    target.mRatingbarUser = null;
    target.mTvScore = null;
    target.mTvSign = null;
    target.mTvLevel = null;
    target.tvPrice = null;
    target.mTvPrice = null;
    target.mTvLocationDistance = null;
    target.mSdvCard1 = null;
    target.mTvCard1 = null;
    target.mLlCard1 = null;
    target.mSdvCard2 = null;
    target.mTvCard2 = null;
    target.mLlCard2 = null;
    target.mLlCards = null;
    target.rlPhoto = null;
    target.rlQualification = null;
    target.mRvPhoto = null;
    target.mTvSex = null;
    target.mTvAge = null;
    target.mTvZodiac = null;
    target.mTvBlood = null;
    target.mEtHeight = null;
    target.mEtWeight = null;
    target.mTagsLoves = null;
    target.mTagsBody = null;
    target.tvCommentText = null;
    target.tvCommentAmount = null;
    target.tvMoreComment = null;
    target.vpBanquetComment = null;
    target.llSommelierComment = null;
    target.llBanquetComment = null;
    target.btnInvite = null;
    target.btnContact = null;
    target.tvFigureScore = null;
    target.tvSkillScore = null;
    target.tvAttitudeScore = null;
    target.llMajorSommelier = null;
    target.llServiceSommelier = null;
    target.tvSeeAllQualification = null;
    target.tvSeeAllPhoto = null;
    target.llTalent = null;
    target.llBodys = null;
    target.mTabLayout = null;
    target.mTvPriceSuffix = null;
  }
}
