/*
 * Connects the views of the activity_read layout to typed, final fields, so callers can reach each
 * widget without calling findViewById again. inflate builds the layout, can add it to a parent,
 * and passes its root to bind. bind looks up each required child by ID in a fixed order and stops
 * at the first one it cannot find. If all are found, it passes them to the private constructor. An
 * instance therefore exists only when every looked-up view was found, and its root is always a
 * DrawerLayout.
 */
package com.norralor.loulanreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.cybetix.breader.widget.PageView;
import com.google.android.material.imageview.ShapeableImageView;
import com.norralor.loulanreader.R;

/**
 * Holds one final reference per required view, plus the layout root. Instances come only from
 * bind, which checks each view for null first, so every public field is non-null for the whole
 * life of the object. The fields point at views inside the inflated hierarchy itself. Changing a
 * field's view, for example its text or visibility, changes what that hierarchy shows.
 */
public final class ActivityReadBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which the ViewBinding interface
   * requires. It is the same View object bind received, cast to DrawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * bind looks this view up first, so a layout missing it fails with this name before any other
   * view is checked.
   */
  @NonNull
  public final SeekBar brightSeekBar;

  /**
   * bind finds this view under the resource ID btn_exit_speak. The missing-view message uses this
   * field name, not the resource name, so search the layout for the underscored form when an error
   * names btnExitSpeak.
   */
  @NonNull
  public final TextView btnExitSpeak;

  /**
   * The resource ID is btn_fast_speed, so the name in an error message and the name in the layout
   * differ in case and underscores.
   */
  @NonNull
  public final TextView btnFastSpeed;

  /**
   * Like btnFastSpeed, it is found under an underscored resource ID, btn_slow_speed.
   */
  @NonNull
  public final TextView btnSlowSpeed;

  /**
   * Each field's type is the class that bind assigns from findViewById. If the layout puts a
   * different widget class under an ID, such as a LinearLayout under clBright, the implicit cast
   * in bind throws ClassCastException instead of the missing-view NullPointerException.
   */
  @NonNull
  public final ConstraintLayout clBright;

  @NonNull
  public final ConstraintLayout clChapter;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clReadSettings;

  @NonNull
  public final ConstraintLayout clSettings;

  @NonNull
  public final ConstraintLayout clSpeak;

  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final ConstraintLayout clVipChapter;

  /**
   * Found by its own ID, separately from rootView. findViewById also tests the view it is called
   * on, so if the root itself carries R.id.drawerLayout, both fields hold the same object.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * flContainer and flError share a type but have separate IDs and separate lookups. Either one
   * missing fails bind, even if the other is present.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flError;

  /**
   * bind looks up the six imageBg fields one by one in numeric order. A layout lacking imageBg3
   * reports imageBg3, even if imageBg4 to imageBg6 are also absent.
   */
  @NonNull
  public final ShapeableImageView imageBg1;

  @NonNull
  public final ShapeableImageView imageBg2;

  @NonNull
  public final ShapeableImageView imageBg3;

  @NonNull
  public final ShapeableImageView imageBg4;

  @NonNull
  public final ShapeableImageView imageBg5;

  @NonNull
  public final ShapeableImageView imageBg6;

  /**
   * The six iv fields are typed as plain ImageView, so any ImageView subclass placed under these
   * IDs still binds, ShapeableImageView included.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBright;

  @NonNull
  public final ImageView ivDark;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final ImageView ivSpeak;

  /**
   * Declared as plain View, so bind accepts any widget class under this ID. Callers get only View
   * methods unless they cast.
   */
  @NonNull
  public final View lineLeft;

  @NonNull
  public final View lineRight;

  /**
   * llRead and llSpeed must be LinearLayouts or subclasses. Swapping either to another container
   * class makes bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout llRead;

  @NonNull
  public final LinearLayout llSpeed;

  /**
   * The type comes from another library package. bind only requires that the view under
   * R.id.pageView is an instance of it.
   */
  @NonNull
  public final PageView pageView;

  /**
   * The resource ID is rb_female, with an underscore, unlike the field name used in errors.
   */
  @NonNull
  public final RadioButton rbFemale;

  /**
   * The resource ID is rb_man. It is looked up independently of rbFemale.
   */
  @NonNull
  public final RadioButton rbMan;

  /**
   * Looked up on its own, not as the parent of rbFemale and rbMan. bind does not check that the
   * two buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup rgPitch;

  /**
   * One of three SeekBar fields. Each is found under its own ID: seekBar here, brightSeekBar and
   * seekbar_speed for the other two.
   */
  @NonNull
  public final SeekBar seekBar;

  /**
   * The resource ID is seekbar_speed, with a lower-case b and an underscore, while errors report
   * seekbarSpeed.
   */
  @NonNull
  public final SeekBar seekbarSpeed;

  @NonNull
  public final View titleLine;

  /**
   * The tvAdd and tvReduce fields come in matching pairs for font size, line space, paragraph
   * space, and horizontal and vertical padding. Each field is a separate lookup, so removing one
   * of a pair from the layout fails bind even if its partner remains.
   */
  @NonNull
  public final TextView tvAddFontSize;

  @NonNull
  public final TextView tvAddHorizontalPadding;

  @NonNull
  public final TextView tvAddLineSpace;

  @NonNull
  public final TextView tvAddParagraphSpace;

  @NonNull
  public final TextView tvAddVerticalPadding;

  @NonNull
  public final TextView tvBgTitle;

  @NonNull
  public final TextView tvBright;

  @NonNull
  public final TextView tvBuyBook;

  @NonNull
  public final TextView tvBuyVip;

  @NonNull
  public final TextView tvChapter;

  @NonNull
  public final TextView tvContent;

  /**
   * Required like every other field. A layout lacking it cannot be bound at all, whatever state
   * the screen is in.
   */
  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvFont;

  @NonNull
  public final TextView tvFontColorTitle;

  @NonNull
  public final TextView tvFontSize;

  @NonNull
  public final TextView tvFontSizeTitle;

  @NonNull
  public final TextView tvFontTitle;

  @NonNull
  public final TextView tvHorizontalCover;

  @NonNull
  public final TextView tvHorizontalMove;

  @NonNull
  public final TextView tvHorizontalPadding;

  @NonNull
  public final TextView tvHorizontalPaddingTitle;

  @NonNull
  public final TextView tvLineSpace;

  @NonNull
  public final TextView tvLineSpaceTitle;

  /**
   * tvNext and tvPre are separate lookups, with several other views checked between them. Both
   * must exist for any binding to be built.
   */
  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvNoTab;

  @NonNull
  public final TextView tvNormal;

  @NonNull
  public final TextView tvParagraphSpace;

  @NonNull
  public final TextView tvParagraphSpaceTitle;

  @NonNull
  public final TextView tvPre;

  @NonNull
  public final TextView tvReduceFontSize;

  @NonNull
  public final TextView tvReduceHorizontalPadding;

  @NonNull
  public final TextView tvReduceLineSpace;

  @NonNull
  public final TextView tvReduceParagraphSpace;

  @NonNull
  public final TextView tvReduceVerticalPadding;

  @NonNull
  public final TextView tvSettings;

  @NonNull
  public final TextView tvSimulation;

  /**
   * tvTab1 to tvTab3 are distinct from tvTabBookmark, tvTabChapter and tvTabTitle. All six are
   * required and checked one after another.
   */
  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  @NonNull
  public final TextView tvTab3;

  @NonNull
  public final TextView tvTabBookmark;

  @NonNull
  public final TextView tvTabChapter;

  @NonNull
  public final TextView tvTabTitle;

  @NonNull
  public final TextView tvTheme;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTraditionalChinese;

  @NonNull
  public final TextView tvTurnPageTitle;

  @NonNull
  public final TextView tvVerticalMove;

  @NonNull
  public final TextView tvVerticalPadding;

  @NonNull
  public final TextView tvVerticalPaddingTitle;

  @NonNull
  public final TextView tvVipChapter;

  @NonNull
  public final TextView tvVolume;

  @NonNull
  public final TextView tvVolumeTitle;

  /**
   * viewBg1 to viewBg6 match imageBg1 to imageBg6 in count, but they have distinct IDs and are
   * plain Views. bind checks them only after every tv field, near the end of the lookup order.
   */
  @NonNull
  public final View viewBg1;

  @NonNull
  public final View viewBg2;

  @NonNull
  public final View viewBg3;

  @NonNull
  public final View viewBg4;

  @NonNull
  public final View viewBg5;

  @NonNull
  public final View viewBg6;

  /**
   * These are bind's last six lookups. viewFontColor6 is the final check before the binding is
   * built.
   */
  @NonNull
  public final View viewFontColor1;

  @NonNull
  public final View viewFontColor2;

  @NonNull
  public final View viewFontColor3;

  @NonNull
  public final View viewFontColor4;

  @NonNull
  public final View viewFontColor5;

  @NonNull
  public final View viewFontColor6;

  /**
   * Private, so only bind can construct an instance, which keeps the non-null guarantee on every
   * field. The parameters follow the same order as the fields and bind's lookups, and bind passes
   * them by position. Adding a view therefore means updating the field, the parameter and the call
   * together. Keep neighbours of the same type, such as the many TextViews, in matching positions,
   * because a swap still compiles.
   */
  private ActivityReadBinding(@NonNull DrawerLayout rootView, @NonNull SeekBar brightSeekBar,
      @NonNull TextView btnExitSpeak, @NonNull TextView btnFastSpeed,
      @NonNull TextView btnSlowSpeed, @NonNull ConstraintLayout clBright,
      @NonNull ConstraintLayout clChapter, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clReadSettings, @NonNull ConstraintLayout clSettings,
      @NonNull ConstraintLayout clSpeak, @NonNull ConstraintLayout clTitleBar,
      @NonNull ConstraintLayout clVipChapter, @NonNull DrawerLayout drawerLayout,
      @NonNull FrameLayout flContainer, @NonNull FrameLayout flError,
      @NonNull ShapeableImageView imageBg1, @NonNull ShapeableImageView imageBg2,
      @NonNull ShapeableImageView imageBg3, @NonNull ShapeableImageView imageBg4,
      @NonNull ShapeableImageView imageBg5, @NonNull ShapeableImageView imageBg6,
      @NonNull ImageView ivBack, @NonNull ImageView ivBright, @NonNull ImageView ivDark,
      @NonNull ImageView ivDownload, @NonNull ImageView ivSettings, @NonNull ImageView ivSpeak,
      @NonNull View lineLeft, @NonNull View lineRight, @NonNull LinearLayout llRead,
      @NonNull LinearLayout llSpeed, @NonNull PageView pageView, @NonNull RadioButton rbFemale,
      @NonNull RadioButton rbMan, @NonNull RadioGroup rgPitch, @NonNull SeekBar seekBar,
      @NonNull SeekBar seekbarSpeed, @NonNull View titleLine, @NonNull TextView tvAddFontSize,
      @NonNull TextView tvAddHorizontalPadding, @NonNull TextView tvAddLineSpace,
      @NonNull TextView tvAddParagraphSpace, @NonNull TextView tvAddVerticalPadding,
      @NonNull TextView tvBgTitle, @NonNull TextView tvBright, @NonNull TextView tvBuyBook,
      @NonNull TextView tvBuyVip, @NonNull TextView tvChapter, @NonNull TextView tvContent,
      @NonNull TextView tvError, @NonNull TextView tvFont, @NonNull TextView tvFontColorTitle,
      @NonNull TextView tvFontSize, @NonNull TextView tvFontSizeTitle,
      @NonNull TextView tvFontTitle, @NonNull TextView tvHorizontalCover,
      @NonNull TextView tvHorizontalMove, @NonNull TextView tvHorizontalPadding,
      @NonNull TextView tvHorizontalPaddingTitle, @NonNull TextView tvLineSpace,
      @NonNull TextView tvLineSpaceTitle, @NonNull TextView tvNext, @NonNull TextView tvNoTab,
      @NonNull TextView tvNormal, @NonNull TextView tvParagraphSpace,
      @NonNull TextView tvParagraphSpaceTitle, @NonNull TextView tvPre,
      @NonNull TextView tvReduceFontSize, @NonNull TextView tvReduceHorizontalPadding,
      @NonNull TextView tvReduceLineSpace, @NonNull TextView tvReduceParagraphSpace,
      @NonNull TextView tvReduceVerticalPadding, @NonNull TextView tvSettings,
      @NonNull TextView tvSimulation, @NonNull TextView tvTab1, @NonNull TextView tvTab2,
      @NonNull TextView tvTab3, @NonNull TextView tvTabBookmark, @NonNull TextView tvTabChapter,
      @NonNull TextView tvTabTitle, @NonNull TextView tvTheme, @NonNull TextView tvTitle,
      @NonNull TextView tvTraditionalChinese, @NonNull TextView tvTurnPageTitle,
      @NonNull TextView tvVerticalMove, @NonNull TextView tvVerticalPadding,
      @NonNull TextView tvVerticalPaddingTitle, @NonNull TextView tvVipChapter,
      @NonNull TextView tvVolume, @NonNull TextView tvVolumeTitle, @NonNull View viewBg1,
      @NonNull View viewBg2, @NonNull View viewBg3, @NonNull View viewBg4, @NonNull View viewBg5,
      @NonNull View viewBg6, @NonNull View viewFontColor1, @NonNull View viewFontColor2,
      @NonNull View viewFontColor3, @NonNull View viewFontColor4, @NonNull View viewFontColor5,
      @NonNull View viewFontColor6) {
    // Plain stores with no checks. The @NonNull annotations are hints to tools, not runtime
    // guards, so the null checks in bind are what keep these fields non-null.
    this.rootView = rootView;
    this.brightSeekBar = brightSeekBar;
    this.btnExitSpeak = btnExitSpeak;
    this.btnFastSpeed = btnFastSpeed;
    this.btnSlowSpeed = btnSlowSpeed;
    this.clBright = clBright;
    this.clChapter = clChapter;
    this.clContent = clContent;
    this.clReadSettings = clReadSettings;
    this.clSettings = clSettings;
    this.clSpeak = clSpeak;
    this.clTitleBar = clTitleBar;
    this.clVipChapter = clVipChapter;
    this.drawerLayout = drawerLayout;
    this.flContainer = flContainer;
    this.flError = flError;
    this.imageBg1 = imageBg1;
    this.imageBg2 = imageBg2;
    this.imageBg3 = imageBg3;
    this.imageBg4 = imageBg4;
    this.imageBg5 = imageBg5;
    this.imageBg6 = imageBg6;
    this.ivBack = ivBack;
    this.ivBright = ivBright;
    this.ivDark = ivDark;
    this.ivDownload = ivDownload;
    this.ivSettings = ivSettings;
    this.ivSpeak = ivSpeak;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.llRead = llRead;
    this.llSpeed = llSpeed;
    this.pageView = pageView;
    this.rbFemale = rbFemale;
    this.rbMan = rbMan;
    this.rgPitch = rgPitch;
    this.seekBar = seekBar;
    this.seekbarSpeed = seekbarSpeed;
    this.titleLine = titleLine;
    this.tvAddFontSize = tvAddFontSize;
    this.tvAddHorizontalPadding = tvAddHorizontalPadding;
    this.tvAddLineSpace = tvAddLineSpace;
    this.tvAddParagraphSpace = tvAddParagraphSpace;
    this.tvAddVerticalPadding = tvAddVerticalPadding;
    this.tvBgTitle = tvBgTitle;
    this.tvBright = tvBright;
    this.tvBuyBook = tvBuyBook;
    this.tvBuyVip = tvBuyVip;
    this.tvChapter = tvChapter;
    this.tvContent = tvContent;
    this.tvError = tvError;
    this.tvFont = tvFont;
    this.tvFontColorTitle = tvFontColorTitle;
    this.tvFontSize = tvFontSize;
    this.tvFontSizeTitle = tvFontSizeTitle;
    this.tvFontTitle = tvFontTitle;
    this.tvHorizontalCover = tvHorizontalCover;
    this.tvHorizontalMove = tvHorizontalMove;
    this.tvHorizontalPadding = tvHorizontalPadding;
    this.tvHorizontalPaddingTitle = tvHorizontalPaddingTitle;
    this.tvLineSpace = tvLineSpace;
    this.tvLineSpaceTitle = tvLineSpaceTitle;
    this.tvNext = tvNext;
    this.tvNoTab = tvNoTab;
    this.tvNormal = tvNormal;
    this.tvParagraphSpace = tvParagraphSpace;
    this.tvParagraphSpaceTitle = tvParagraphSpaceTitle;
    this.tvPre = tvPre;
    this.tvReduceFontSize = tvReduceFontSize;
    this.tvReduceHorizontalPadding = tvReduceHorizontalPadding;
    this.tvReduceLineSpace = tvReduceLineSpace;
    this.tvReduceParagraphSpace = tvReduceParagraphSpace;
    this.tvReduceVerticalPadding = tvReduceVerticalPadding;
    this.tvSettings = tvSettings;
    this.tvSimulation = tvSimulation;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.tvTab3 = tvTab3;
    this.tvTabBookmark = tvTabBookmark;
    this.tvTabChapter = tvTabChapter;
    this.tvTabTitle = tvTabTitle;
    this.tvTheme = tvTheme;
    this.tvTitle = tvTitle;
    this.tvTraditionalChinese = tvTraditionalChinese;
    this.tvTurnPageTitle = tvTurnPageTitle;
    this.tvVerticalMove = tvVerticalMove;
    this.tvVerticalPadding = tvVerticalPadding;
    this.tvVerticalPaddingTitle = tvVerticalPaddingTitle;
    this.tvVipChapter = tvVipChapter;
    this.tvVolume = tvVolume;
    this.tvVolumeTitle = tvVolumeTitle;
    this.viewBg1 = viewBg1;
    this.viewBg2 = viewBg2;
    this.viewBg3 = viewBg3;
    this.viewBg4 = viewBg4;
    this.viewBg5 = viewBg5;
    this.viewBg6 = viewBg6;
    this.viewFontColor1 = viewFontColor1;
    this.viewFontColor2 = viewFontColor2;
    this.viewFontColor3 = viewFontColor3;
    this.viewFontColor4 = viewFontColor4;
    this.viewFontColor5 = viewFontColor5;
    this.viewFontColor6 = viewFontColor6;
  }

  /**
   * Satisfies ViewBinding by returning the stored root. It is typed as DrawerLayout so callers
   * need no cast, and it returns the same object on every call.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container. Use the
   * three-argument form when the view will go into a known parent.
   */
  @NonNull
  public static ActivityReadBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false here matters: with a null parent, true would make the three-argument form call
    // addView on null.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the view is added to it
   * directly. Otherwise parent may be null.
   */
  @NonNull
  public static ActivityReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching. LayoutInflater then returns
    // the layout's own root instead of parent, which bind needs for its cast, while a non-null
    // parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_read, parent, false);
    // Adding the view here, after inflation, gives the same final tree as letting the inflater
    // attach it, but root keeps pointing at the new view.
    if (attachToParent) {
      // If parent is null, this throws NullPointerException before any binding is made.
      parent.addView(root);
    }
    // Every inflated root goes through the same checks as a view bound directly, so inflate fails
    // the same way bind does when a view is missing.
    return bind(root);
  }

  /**
   * Accepts a hierarchy built anywhere, not only by inflate, as long as its root is a DrawerLayout
   * and it contains every ID looked up below. A view missing anywhere in that tree stops the
   * method.
   */
  @NonNull
  public static ActivityReadBinding bind(@NonNull View rootView) {
    // Name of the view being looked up, reported if it is missing.
    String missingId;
    // Labeled block: each failed check jumps past the return to the throw after the block. The
    // block ends in a return, so the throw is reached only through a break.
    missingId: {
      // missingId is set before each lookup, so when the null check breaks out it already names
      // the view that failed. Setting it after the lookup would report the previous view instead.
      missingId = "brightSeekBar";
      // findViewById returns a view in this tree with the given ID, or null if none has it. The
      // result is assigned straight to the typed local.
      SeekBar brightSeekBar = rootView.findViewById(R.id.brightSeekBar);
      // A null result skips every later lookup. Only the first missing view is ever reported, so
      // fixing one may reveal the next.
      if (brightSeekBar == null) {
        break missingId;
      }

      missingId = "btnExitSpeak";
      // The name recorded just above is the field name, not this resource name. A missing
      // btn_exit_speak therefore produces "Missing required view with ID: btnExitSpeak".
      TextView btnExitSpeak = rootView.findViewById(R.id.btn_exit_speak);
      if (btnExitSpeak == null) {
        break missingId;
      }

      missingId = "btnFastSpeed";
      TextView btnFastSpeed = rootView.findViewById(R.id.btn_fast_speed);
      if (btnFastSpeed == null) {
        break missingId;
      }

      missingId = "btnSlowSpeed";
      TextView btnSlowSpeed = rootView.findViewById(R.id.btn_slow_speed);
      if (btnSlowSpeed == null) {
        break missingId;
      }

      missingId = "clBright";
      ConstraintLayout clBright = rootView.findViewById(R.id.clBright);
      if (clBright == null) {
        break missingId;
      }

      missingId = "clChapter";
      ConstraintLayout clChapter = rootView.findViewById(R.id.clChapter);
      if (clChapter == null) {
        break missingId;
      }

      missingId = "clContent";
      ConstraintLayout clContent = rootView.findViewById(R.id.clContent);
      if (clContent == null) {
        break missingId;
      }

      missingId = "clReadSettings";
      ConstraintLayout clReadSettings = rootView.findViewById(R.id.clReadSettings);
      if (clReadSettings == null) {
        break missingId;
      }

      missingId = "clSettings";
      ConstraintLayout clSettings = rootView.findViewById(R.id.clSettings);
      if (clSettings == null) {
        break missingId;
      }

      missingId = "clSpeak";
      ConstraintLayout clSpeak = rootView.findViewById(R.id.clSpeak);
      if (clSpeak == null) {
        break missingId;
      }

      missingId = "clTitleBar";
      ConstraintLayout clTitleBar = rootView.findViewById(R.id.clTitleBar);
      if (clTitleBar == null) {
        break missingId;
      }

      missingId = "clVipChapter";
      ConstraintLayout clVipChapter = rootView.findViewById(R.id.clVipChapter);
      if (clVipChapter == null) {
        break missingId;
      }

      missingId = "drawerLayout";
      // The root may match here too, since findViewById checks the view it is called on as well as
      // its children.
      DrawerLayout drawerLayout = rootView.findViewById(R.id.drawerLayout);
      if (drawerLayout == null) {
        break missingId;
      }

      missingId = "flContainer";
      FrameLayout flContainer = rootView.findViewById(R.id.flContainer);
      if (flContainer == null) {
        break missingId;
      }

      missingId = "flError";
      FrameLayout flError = rootView.findViewById(R.id.flError);
      if (flError == null) {
        break missingId;
      }

      missingId = "imageBg1";
      // ShapeableImageView comes from the Material components library. The view under imageBg1
      // must be that class or a subclass.
      ShapeableImageView imageBg1 = rootView.findViewById(R.id.imageBg1);
      if (imageBg1 == null) {
        break missingId;
      }

      missingId = "imageBg2";
      ShapeableImageView imageBg2 = rootView.findViewById(R.id.imageBg2);
      if (imageBg2 == null) {
        break missingId;
      }

      missingId = "imageBg3";
      ShapeableImageView imageBg3 = rootView.findViewById(R.id.imageBg3);
      if (imageBg3 == null) {
        break missingId;
      }

      missingId = "imageBg4";
      ShapeableImageView imageBg4 = rootView.findViewById(R.id.imageBg4);
      if (imageBg4 == null) {
        break missingId;
      }

      missingId = "imageBg5";
      ShapeableImageView imageBg5 = rootView.findViewById(R.id.imageBg5);
      if (imageBg5 == null) {
        break missingId;
      }

      missingId = "imageBg6";
      ShapeableImageView imageBg6 = rootView.findViewById(R.id.imageBg6);
      if (imageBg6 == null) {
        break missingId;
      }

      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.ivBack);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "ivBright";
      ImageView ivBright = rootView.findViewById(R.id.ivBright);
      if (ivBright == null) {
        break missingId;
      }

      missingId = "ivDark";
      ImageView ivDark = rootView.findViewById(R.id.ivDark);
      if (ivDark == null) {
        break missingId;
      }

      missingId = "ivDownload";
      ImageView ivDownload = rootView.findViewById(R.id.ivDownload);
      if (ivDownload == null) {
        break missingId;
      }

      missingId = "ivSettings";
      ImageView ivSettings = rootView.findViewById(R.id.ivSettings);
      if (ivSettings == null) {
        break missingId;
      }

      missingId = "ivSpeak";
      ImageView ivSpeak = rootView.findViewById(R.id.ivSpeak);
      if (ivSpeak == null) {
        break missingId;
      }

      missingId = "lineLeft";
      View lineLeft = rootView.findViewById(R.id.lineLeft);
      if (lineLeft == null) {
        break missingId;
      }

      missingId = "lineRight";
      View lineRight = rootView.findViewById(R.id.lineRight);
      if (lineRight == null) {
        break missingId;
      }

      missingId = "llRead";
      LinearLayout llRead = rootView.findViewById(R.id.llRead);
      if (llRead == null) {
        break missingId;
      }

      missingId = "llSpeed";
      LinearLayout llSpeed = rootView.findViewById(R.id.llSpeed);
      if (llSpeed == null) {
        break missingId;
      }

      missingId = "pageView";
      // Succeeds only if the view is an instance of this PageView class. A view of another class
      // under the same ID throws ClassCastException at this assignment.
      PageView pageView = rootView.findViewById(R.id.pageView);
      if (pageView == null) {
        break missingId;
      }

      missingId = "rbFemale";
      // The resource ID is rb_female, but missingId still records rbFemale.
      RadioButton rbFemale = rootView.findViewById(R.id.rb_female);
      if (rbFemale == null) {
        break missingId;
      }

      missingId = "rbMan";
      RadioButton rbMan = rootView.findViewById(R.id.rb_man);
      if (rbMan == null) {
        break missingId;
      }

      missingId = "rgPitch";
      RadioGroup rgPitch = rootView.findViewById(R.id.rgPitch);
      if (rgPitch == null) {
        break missingId;
      }

      missingId = "seekBar";
      SeekBar seekBar = rootView.findViewById(R.id.seekBar);
      if (seekBar == null) {
        break missingId;
      }

      missingId = "seekbarSpeed";
      // The resource ID is seekbar_speed, but an error would name seekbarSpeed.
      SeekBar seekbarSpeed = rootView.findViewById(R.id.seekbar_speed);
      if (seekbarSpeed == null) {
        break missingId;
      }

      missingId = "titleLine";
      View titleLine = rootView.findViewById(R.id.titleLine);
      if (titleLine == null) {
        break missingId;
      }

      missingId = "tvAddFontSize";
      TextView tvAddFontSize = rootView.findViewById(R.id.tvAddFontSize);
      if (tvAddFontSize == null) {
        break missingId;
      }

      missingId = "tvAddHorizontalPadding";
      TextView tvAddHorizontalPadding = rootView.findViewById(R.id.tvAddHorizontalPadding);
      if (tvAddHorizontalPadding == null) {
        break missingId;
      }

      missingId = "tvAddLineSpace";
      TextView tvAddLineSpace = rootView.findViewById(R.id.tvAddLineSpace);
      if (tvAddLineSpace == null) {
        break missingId;
      }

      missingId = "tvAddParagraphSpace";
      TextView tvAddParagraphSpace = rootView.findViewById(R.id.tvAddParagraphSpace);
      if (tvAddParagraphSpace == null) {
        break missingId;
      }

      missingId = "tvAddVerticalPadding";
      TextView tvAddVerticalPadding = rootView.findViewById(R.id.tvAddVerticalPadding);
      if (tvAddVerticalPadding == null) {
        break missingId;
      }

      missingId = "tvBgTitle";
      TextView tvBgTitle = rootView.findViewById(R.id.tvBgTitle);
      if (tvBgTitle == null) {
        break missingId;
      }

      missingId = "tvBright";
      TextView tvBright = rootView.findViewById(R.id.tvBright);
      if (tvBright == null) {
        break missingId;
      }

      missingId = "tvBuyBook";
      TextView tvBuyBook = rootView.findViewById(R.id.tvBuyBook);
      if (tvBuyBook == null) {
        break missingId;
      }

      missingId = "tvBuyVip";
      TextView tvBuyVip = rootView.findViewById(R.id.tvBuyVip);
      if (tvBuyVip == null) {
        break missingId;
      }

      missingId = "tvChapter";
      TextView tvChapter = rootView.findViewById(R.id.tvChapter);
      if (tvChapter == null) {
        break missingId;
      }

      missingId = "tvContent";
      TextView tvContent = rootView.findViewById(R.id.tvContent);
      if (tvContent == null) {
        break missingId;
      }

      missingId = "tvError";
      TextView tvError = rootView.findViewById(R.id.tvError);
      if (tvError == null) {
        break missingId;
      }

      missingId = "tvFont";
      TextView tvFont = rootView.findViewById(R.id.tvFont);
      if (tvFont == null) {
        break missingId;
      }

      missingId = "tvFontColorTitle";
      TextView tvFontColorTitle = rootView.findViewById(R.id.tvFontColorTitle);
      if (tvFontColorTitle == null) {
        break missingId;
      }

      missingId = "tvFontSize";
      TextView tvFontSize = rootView.findViewById(R.id.tvFontSize);
      if (tvFontSize == null) {
        break missingId;
      }

      missingId = "tvFontSizeTitle";
      TextView tvFontSizeTitle = rootView.findViewById(R.id.tvFontSizeTitle);
      if (tvFontSizeTitle == null) {
        break missingId;
      }

      missingId = "tvFontTitle";
      TextView tvFontTitle = rootView.findViewById(R.id.tvFontTitle);
      if (tvFontTitle == null) {
        break missingId;
      }

      missingId = "tvHorizontalCover";
      TextView tvHorizontalCover = rootView.findViewById(R.id.tvHorizontalCover);
      if (tvHorizontalCover == null) {
        break missingId;
      }

      missingId = "tvHorizontalMove";
      TextView tvHorizontalMove = rootView.findViewById(R.id.tvHorizontalMove);
      if (tvHorizontalMove == null) {
        break missingId;
      }

      missingId = "tvHorizontalPadding";
      TextView tvHorizontalPadding = rootView.findViewById(R.id.tvHorizontalPadding);
      if (tvHorizontalPadding == null) {
        break missingId;
      }

      missingId = "tvHorizontalPaddingTitle";
      TextView tvHorizontalPaddingTitle = rootView.findViewById(R.id.tvHorizontalPaddingTitle);
      if (tvHorizontalPaddingTitle == null) {
        break missingId;
      }

      missingId = "tvLineSpace";
      TextView tvLineSpace = rootView.findViewById(R.id.tvLineSpace);
      if (tvLineSpace == null) {
        break missingId;
      }

      missingId = "tvLineSpaceTitle";
      TextView tvLineSpaceTitle = rootView.findViewById(R.id.tvLineSpaceTitle);
      if (tvLineSpaceTitle == null) {
        break missingId;
      }

      missingId = "tvNext";
      TextView tvNext = rootView.findViewById(R.id.tvNext);
      if (tvNext == null) {
        break missingId;
      }

      missingId = "tvNoTab";
      TextView tvNoTab = rootView.findViewById(R.id.tvNoTab);
      if (tvNoTab == null) {
        break missingId;
      }

      missingId = "tvNormal";
      TextView tvNormal = rootView.findViewById(R.id.tvNormal);
      if (tvNormal == null) {
        break missingId;
      }

      missingId = "tvParagraphSpace";
      TextView tvParagraphSpace = rootView.findViewById(R.id.tvParagraphSpace);
      if (tvParagraphSpace == null) {
        break missingId;
      }

      missingId = "tvParagraphSpaceTitle";
      TextView tvParagraphSpaceTitle = rootView.findViewById(R.id.tvParagraphSpaceTitle);
      if (tvParagraphSpaceTitle == null) {
        break missingId;
      }

      missingId = "tvPre";
      TextView tvPre = rootView.findViewById(R.id.tvPre);
      if (tvPre == null) {
        break missingId;
      }

      missingId = "tvReduceFontSize";
      TextView tvReduceFontSize = rootView.findViewById(R.id.tvReduceFontSize);
      if (tvReduceFontSize == null) {
        break missingId;
      }

      missingId = "tvReduceHorizontalPadding";
      TextView tvReduceHorizontalPadding = rootView.findViewById(R.id.tvReduceHorizontalPadding);
      if (tvReduceHorizontalPadding == null) {
        break missingId;
      }

      missingId = "tvReduceLineSpace";
      TextView tvReduceLineSpace = rootView.findViewById(R.id.tvReduceLineSpace);
      if (tvReduceLineSpace == null) {
        break missingId;
      }

      missingId = "tvReduceParagraphSpace";
      TextView tvReduceParagraphSpace = rootView.findViewById(R.id.tvReduceParagraphSpace);
      if (tvReduceParagraphSpace == null) {
        break missingId;
      }

      missingId = "tvReduceVerticalPadding";
      TextView tvReduceVerticalPadding = rootView.findViewById(R.id.tvReduceVerticalPadding);
      if (tvReduceVerticalPadding == null) {
        break missingId;
      }

      missingId = "tvSettings";
      TextView tvSettings = rootView.findViewById(R.id.tvSettings);
      if (tvSettings == null) {
        break missingId;
      }

      missingId = "tvSimulation";
      TextView tvSimulation = rootView.findViewById(R.id.tvSimulation);
      if (tvSimulation == null) {
        break missingId;
      }

      missingId = "tvTab1";
      TextView tvTab1 = rootView.findViewById(R.id.tvTab1);
      if (tvTab1 == null) {
        break missingId;
      }

      missingId = "tvTab2";
      TextView tvTab2 = rootView.findViewById(R.id.tvTab2);
      if (tvTab2 == null) {
        break missingId;
      }

      missingId = "tvTab3";
      TextView tvTab3 = rootView.findViewById(R.id.tvTab3);
      if (tvTab3 == null) {
        break missingId;
      }

      missingId = "tvTabBookmark";
      TextView tvTabBookmark = rootView.findViewById(R.id.tvTabBookmark);
      if (tvTabBookmark == null) {
        break missingId;
      }

      missingId = "tvTabChapter";
      TextView tvTabChapter = rootView.findViewById(R.id.tvTabChapter);
      if (tvTabChapter == null) {
        break missingId;
      }

      missingId = "tvTabTitle";
      TextView tvTabTitle = rootView.findViewById(R.id.tvTabTitle);
      if (tvTabTitle == null) {
        break missingId;
      }

      missingId = "tvTheme";
      TextView tvTheme = rootView.findViewById(R.id.tvTheme);
      if (tvTheme == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "tvTraditionalChinese";
      TextView tvTraditionalChinese = rootView.findViewById(R.id.tvTraditionalChinese);
      if (tvTraditionalChinese == null) {
        break missingId;
      }

      missingId = "tvTurnPageTitle";
      TextView tvTurnPageTitle = rootView.findViewById(R.id.tvTurnPageTitle);
      if (tvTurnPageTitle == null) {
        break missingId;
      }

      missingId = "tvVerticalMove";
      TextView tvVerticalMove = rootView.findViewById(R.id.tvVerticalMove);
      if (tvVerticalMove == null) {
        break missingId;
      }

      missingId = "tvVerticalPadding";
      TextView tvVerticalPadding = rootView.findViewById(R.id.tvVerticalPadding);
      if (tvVerticalPadding == null) {
        break missingId;
      }

      missingId = "tvVerticalPaddingTitle";
      TextView tvVerticalPaddingTitle = rootView.findViewById(R.id.tvVerticalPaddingTitle);
      if (tvVerticalPaddingTitle == null) {
        break missingId;
      }

      missingId = "tvVipChapter";
      TextView tvVipChapter = rootView.findViewById(R.id.tvVipChapter);
      if (tvVipChapter == null) {
        break missingId;
      }

      missingId = "tvVolume";
      TextView tvVolume = rootView.findViewById(R.id.tvVolume);
      if (tvVolume == null) {
        break missingId;
      }

      missingId = "tvVolumeTitle";
      TextView tvVolumeTitle = rootView.findViewById(R.id.tvVolumeTitle);
      if (tvVolumeTitle == null) {
        break missingId;
      }

      // From here to the end, every lookup is typed as plain View, so only a missing ID can stop
      // bind, not a mismatched widget class.
      missingId = "viewBg1";
      View viewBg1 = rootView.findViewById(R.id.viewBg1);
      if (viewBg1 == null) {
        break missingId;
      }

      missingId = "viewBg2";
      View viewBg2 = rootView.findViewById(R.id.viewBg2);
      if (viewBg2 == null) {
        break missingId;
      }

      missingId = "viewBg3";
      View viewBg3 = rootView.findViewById(R.id.viewBg3);
      if (viewBg3 == null) {
        break missingId;
      }

      missingId = "viewBg4";
      View viewBg4 = rootView.findViewById(R.id.viewBg4);
      if (viewBg4 == null) {
        break missingId;
      }

      missingId = "viewBg5";
      View viewBg5 = rootView.findViewById(R.id.viewBg5);
      if (viewBg5 == null) {
        break missingId;
      }

      missingId = "viewBg6";
      View viewBg6 = rootView.findViewById(R.id.viewBg6);
      if (viewBg6 == null) {
        break missingId;
      }

      missingId = "viewFontColor1";
      View viewFontColor1 = rootView.findViewById(R.id.viewFontColor1);
      if (viewFontColor1 == null) {
        break missingId;
      }

      missingId = "viewFontColor2";
      View viewFontColor2 = rootView.findViewById(R.id.viewFontColor2);
      if (viewFontColor2 == null) {
        break missingId;
      }

      missingId = "viewFontColor3";
      View viewFontColor3 = rootView.findViewById(R.id.viewFontColor3);
      if (viewFontColor3 == null) {
        break missingId;
      }

      missingId = "viewFontColor4";
      View viewFontColor4 = rootView.findViewById(R.id.viewFontColor4);
      if (viewFontColor4 == null) {
        break missingId;
      }

      missingId = "viewFontColor5";
      View viewFontColor5 = rootView.findViewById(R.id.viewFontColor5);
      if (viewFontColor5 == null) {
        break missingId;
      }

      missingId = "viewFontColor6";
      View viewFontColor6 = rootView.findViewById(R.id.viewFontColor6);
      if (viewFontColor6 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast makes the root's type a requirement: a
      // root of another class throws ClassCastException here, after all children were found, not
      // the missing-view error.
      return new ActivityReadBinding((DrawerLayout) rootView, brightSeekBar, btnExitSpeak,
          btnFastSpeed, btnSlowSpeed, clBright, clChapter, clContent, clReadSettings, clSettings,
          clSpeak, clTitleBar, clVipChapter, drawerLayout, flContainer, flError, imageBg1, imageBg2,
          imageBg3, imageBg4, imageBg5, imageBg6, ivBack, ivBright, ivDark, ivDownload, ivSettings,
          ivSpeak, lineLeft, lineRight, llRead, llSpeed, pageView, rbFemale, rbMan, rgPitch,
          seekBar, seekbarSpeed, titleLine, tvAddFontSize, tvAddHorizontalPadding, tvAddLineSpace,
          tvAddParagraphSpace, tvAddVerticalPadding, tvBgTitle, tvBright, tvBuyBook, tvBuyVip,
          tvChapter, tvContent, tvError, tvFont, tvFontColorTitle, tvFontSize, tvFontSizeTitle,
          tvFontTitle, tvHorizontalCover, tvHorizontalMove, tvHorizontalPadding,
          tvHorizontalPaddingTitle, tvLineSpace, tvLineSpaceTitle, tvNext, tvNoTab, tvNormal,
          tvParagraphSpace, tvParagraphSpaceTitle, tvPre, tvReduceFontSize,
          tvReduceHorizontalPadding, tvReduceLineSpace, tvReduceParagraphSpace,
          tvReduceVerticalPadding, tvSettings, tvSimulation, tvTab1, tvTab2, tvTab3,
          tvTabBookmark, tvTabChapter, tvTabTitle, tvTheme, tvTitle, tvTraditionalChinese,
          tvTurnPageTitle, tvVerticalMove, tvVerticalPadding, tvVerticalPaddingTitle, tvVipChapter,
          tvVolume, tvVolumeTitle, viewBg1, viewBg2, viewBg3, viewBg4, viewBg5, viewBg6,
          viewFontColor1, viewFontColor2, viewFontColor3, viewFontColor4, viewFontColor5,
          viewFontColor6);
    }
    // Reached only through a break, so missingId always holds the name of the absent view. For
    // example, a layout without tvVolume yields "Missing required view with ID: tvVolume". The
    // exception type is NullPointerException, so callers that want to handle it must catch that
    // type or RuntimeException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
