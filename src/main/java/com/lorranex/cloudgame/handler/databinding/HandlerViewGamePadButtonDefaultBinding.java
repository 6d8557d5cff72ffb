/*
 * Wraps the views of the handler_view_game_pad_button_default layout in typed final fields, so
 * callers reach each widget without their own findViewById calls. A caller gets an instance from
 * one of the two inflate methods, which inflate the layout and pass its root to bind, or calls
 * bind directly on a view tree it already has. bind looks up every required id under the root in a
 * fixed order, stops at the first one that is absent and throws with that id's resource name. Only
 * when every id is found does it call the private constructor, which stores each view in its
 * field. After that the binding holds no other state, attaches no listeners, and getRoot returns
 * the RelativeLayout it was built from.
 */
package com.lorranex.cloudgame.handler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranex.cloudgame.R;

/**
 * Implements ViewBinding so code written against that interface can get the root through getRoot
 * without knowing this layout. Instances are immutable: every field is final and set once, so one
 * binding stays tied to the single view tree it was built from.
 */
public final class HandlerViewGamePadButtonDefaultBinding implements ViewBinding {
  /**
   * Top of the bound tree, kept private and exposed only through getRoot. bind casts the root it
   * receives to RelativeLayout, so the layout's root element has to be a RelativeLayout for
   * binding to succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field from here down is assigned once in the constructor from the view that bind
   * found under the matching R.id constant, here add_define_keycode. None can be null after
   * construction, because bind throws before building the object if any lookup returns null.
   */
  @NonNull
  public final LinearLayout addDefineKeycode;

  @NonNull
  public final RelativeLayout addDefineKeycodeLayout;

  @NonNull
  public final TextView addHandlerKeyboard;

  @NonNull
  public final TextView addHandlerMouse;

  /**
   * Bound from R.id.buttonPanel, a camelCase id unlike the snake_case ids of most fields; the
   * field name matches the id as it stands rather than being converted.
   */
  @NonNull
  public final RelativeLayout buttonPanel;

  /**
   * An ImageView under R.id.close, separate from keycodeClose below, which is another ImageView
   * under its own id; the two are distinct views.
   */
  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout contentHandlerMouse;

  @NonNull
  public final LinearLayout contentJoystick;

  @NonNull
  public final RelativeLayout contentKeyboardCode;

  @NonNull
  public final LinearLayout contentMouse;

  @NonNull
  public final LinearLayout control;

  /**
   * Like buttonPanel, bound from a camelCase id, R.id.defaultHandleLayout, and typed
   * RelativeLayout, so only RelativeLayout or View methods apply to it without a cast.
   */
  @NonNull
  public final RelativeLayout defaultHandleLayout;

  @NonNull
  public final TextView delete;

  @NonNull
  public final ImageView ivDrag;

  @NonNull
  public final ImageView ivKeyboardDirection;

  @NonNull
  public final ImageView ivKeyboardJoystickDirection;

  @NonNull
  public final ImageView ivKeyboardJoystickWasd;

  @NonNull
  public final ImageView ivKeyboardWasd;

  @NonNull
  public final ImageView ivMouseBtnLeft;

  @NonNull
  public final ImageView ivMouseBtnMiddle;

  @NonNull
  public final ImageView ivMouseBtnRight;

  @NonNull
  public final ImageView ivMouseWheelDown;

  @NonNull
  public final ImageView ivMouseWheelUp;

  @NonNull
  public final ImageView keycodeClose;

  @NonNull
  public final LinearLayout llSettingsContent;

  /**
   * pressLock, pressMove and pressUp are three separate TextViews with their own ids; this class
   * gives them no shared state and sets nothing on them.
   */
  @NonNull
  public final TextView pressLock;

  @NonNull
  public final TextView pressMove;

  @NonNull
  public final TextView pressUp;

  /**
   * reset and save are plain TextViews; the binding registers no click listeners on them or on any
   * other view, so all behaviour must be wired by the code that holds the binding.
   */
  @NonNull
  public final TextView reset;

  @NonNull
  public final TextView save;

  /**
   * A SeekBar paired by name with the TextView seekBarAlphaValue below. This class links nothing
   * between them, so keeping the shown text in step with the bar's progress is up to the caller.
   */
  @NonNull
  public final SeekBar seekBarAlpha;

  @NonNull
  public final TextView seekBarAlphaValue;

  /**
   * Same arrangement as the alpha pair: a SeekBar here and a TextView in seekBarSizeValue, with no
   * listener set by the binding.
   */
  @NonNull
  public final SeekBar seekBarSize;

  @NonNull
  public final TextView seekBarSizeValue;

  @NonNull
  public final LinearLayout settingMenu;

  /**
   * The tvKeyboard fields from here to tvKeyboardZ map one to one onto tv_keyboard_* ids. Most are
   * TextViews, but tvKeyboardDown, tvKeyboardLeft, tvKeyboardRight and tvKeyboardUp are
   * ImageViews, so TextView methods such as setText are not available on those four.
   */
  @NonNull
  public final TextView tvKeyboardA;

  @NonNull
  public final TextView tvKeyboardAltLeft;

  @NonNull
  public final TextView tvKeyboardB;

  @NonNull
  public final TextView tvKeyboardC;

  @NonNull
  public final TextView tvKeyboardCaps;

  @NonNull
  public final TextView tvKeyboardColon;

  @NonNull
  public final TextView tvKeyboardControlLeft;

  @NonNull
  public final TextView tvKeyboardD;

  /**
   * Typed ImageView despite the tv prefix. If its layout element became a TextView, this field,
   * its constructor parameter and the local in bind would all have to change together, or the
   * assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final ImageView tvKeyboardDown;

  @NonNull
  public final TextView tvKeyboardE;

  @NonNull
  public final TextView tvKeyboardEnter;

  @NonNull
  public final TextView tvKeyboardEsc;

  @NonNull
  public final TextView tvKeyboardF;

  /**
   * Fields are declared in the sort order of their id strings, so F10, F11 and F12 sit between F1
   * and F2; the constructor parameters and the lookups in bind follow the same order.
   */
  @NonNull
  public final TextView tvKeyboardF1;

  @NonNull
  public final TextView tvKeyboardF10;

  @NonNull
  public final TextView tvKeyboardF11;

  @NonNull
  public final TextView tvKeyboardF12;

  @NonNull
  public final TextView tvKeyboardF2;

  @NonNull
  public final TextView tvKeyboardF3;

  @NonNull
  public final TextView tvKeyboardF4;

  @NonNull
  public final TextView tvKeyboardF5;

  @NonNull
  public final TextView tvKeyboardF6;

  @NonNull
  public final TextView tvKeyboardF7;

  @NonNull
  public final TextView tvKeyboardF8;

  @NonNull
  public final TextView tvKeyboardF9;

  @NonNull
  public final TextView tvKeyboardG;

  @NonNull
  public final TextView tvKeyboardH;

  @NonNull
  public final TextView tvKeyboardI;

  @NonNull
  public final TextView tvKeyboardJ;

  @NonNull
  public final TextView tvKeyboardK;

  @NonNull
  public final TextView tvKeyboardL;

  /**
   * ImageView, while tvKeyboardLeftArrow just below is a TextView; the two are different views
   * with different ids and should not be confused when wiring handlers.
   */
  @NonNull
  public final ImageView tvKeyboardLeft;

  @NonNull
  public final TextView tvKeyboardLeftArrow;

  @NonNull
  public final TextView tvKeyboardLeftBracket;

  @NonNull
  public final TextView tvKeyboardM;

  @NonNull
  public final TextView tvKeyboardMarks;

  @NonNull
  public final TextView tvKeyboardN;

  /**
   * Num0 through Num9 are ten separate TextViews, followed by NumAdd, NumDelete and NumSub, each
   * under its own tv_keyboard_num_* id.
   */
  @NonNull
  public final TextView tvKeyboardNum0;

  @NonNull
  public final TextView tvKeyboardNum1;

  @NonNull
  public final TextView tvKeyboardNum2;

  @NonNull
  public final TextView tvKeyboardNum3;

  @NonNull
  public final TextView tvKeyboardNum4;

  @NonNull
  public final TextView tvKeyboardNum5;

  @NonNull
  public final TextView tvKeyboardNum6;

  @NonNull
  public final TextView tvKeyboardNum7;

  @NonNull
  public final TextView tvKeyboardNum8;

  @NonNull
  public final TextView tvKeyboardNum9;

  @NonNull
  public final TextView tvKeyboardNumAdd;

  @NonNull
  public final TextView tvKeyboardNumDelete;

  @NonNull
  public final TextView tvKeyboardNumSub;

  @NonNull
  public final TextView tvKeyboardO;

  @NonNull
  public final TextView tvKeyboardP;

  @NonNull
  public final TextView tvKeyboardQ;

  @NonNull
  public final TextView tvKeyboardR;

  @NonNull
  public final ImageView tvKeyboardRight;

  @NonNull
  public final TextView tvKeyboardRightArrow;

  @NonNull
  public final TextView tvKeyboardRightBracket;

  @NonNull
  public final TextView tvKeyboardS;

  @NonNull
  public final TextView tvKeyboardShift;

  @NonNull
  public final TextView tvKeyboardSlash;

  @NonNull
  public final TextView tvKeyboardSlashBack;

  @NonNull
  public final TextView tvKeyboardSpace;

  @NonNull
  public final TextView tvKeyboardT;

  @NonNull
  public final TextView tvKeyboardTab;

  @NonNull
  public final TextView tvKeyboardU;

  @NonNull
  public final ImageView tvKeyboardUp;

  @NonNull
  public final TextView tvKeyboardV;

  @NonNull
  public final TextView tvKeyboardW;

  @NonNull
  public final TextView tvKeyboardWave;

  @NonNull
  public final TextView tvKeyboardX;

  @NonNull
  public final TextView tvKeyboardY;

  @NonNull
  public final TextView tvKeyboardZ;

  /**
   * userDefine is a TextView and userDefineView a RelativeLayout; they are the last two fields and
   * the last two lookups in bind.
   */
  @NonNull
  public final TextView userDefine;

  @NonNull
  public final RelativeLayout userDefineView;

  /**
   * Private, so instances come only from bind, the one place that guarantees every argument is
   * non-null. The constructor only stores its arguments, with no checks of its own. Adding a view
   * means adding a field, a parameter here, an assignment below, a lookup in bind and an argument
   * in bind's constructor call, all in matching positions; most neighbouring parameters share a
   * type, so a swapped pair of TextViews would still compile but put views in the wrong fields.
   */
  private HandlerViewGamePadButtonDefaultBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addDefineKeycode, @NonNull RelativeLayout addDefineKeycodeLayout,
      @NonNull TextView addHandlerKeyboard, @NonNull TextView addHandlerMouse,
      @NonNull RelativeLayout buttonPanel, @NonNull ImageView close,
      @NonNull LinearLayout contentHandlerMouse, @NonNull LinearLayout contentJoystick,
      @NonNull RelativeLayout contentKeyboardCode, @NonNull LinearLayout contentMouse,
      @NonNull LinearLayout control, @NonNull RelativeLayout defaultHandleLayout,
      @NonNull TextView delete, @NonNull ImageView ivDrag,
      @NonNull ImageView ivKeyboardDirection, @NonNull ImageView ivKeyboardJoystickDirection,
      @NonNull ImageView ivKeyboardJoystickWasd, @NonNull ImageView ivKeyboardWasd,
      @NonNull ImageView ivMouseBtnLeft, @NonNull ImageView ivMouseBtnMiddle,
      @NonNull ImageView ivMouseBtnRight, @NonNull ImageView ivMouseWheelDown,
      @NonNull ImageView ivMouseWheelUp, @NonNull ImageView keycodeClose,
      @NonNull LinearLayout llSettingsContent, @NonNull TextView pressLock,
      @NonNull TextView pressMove, @NonNull TextView pressUp, @NonNull TextView reset,
      @NonNull TextView save, @NonNull SeekBar seekBarAlpha, @NonNull TextView seekBarAlphaValue,
      @NonNull SeekBar seekBarSize, @NonNull TextView seekBarSizeValue,
      @NonNull LinearLayout settingMenu, @NonNull TextView tvKeyboardA,
      @NonNull TextView tvKeyboardAltLeft, @NonNull TextView tvKeyboardB,
      @NonNull TextView tvKeyboardC, @NonNull TextView tvKeyboardCaps,
      @NonNull TextView tvKeyboardColon, @NonNull TextView tvKeyboardControlLeft,
      @NonNull TextView tvKeyboardD, @NonNull ImageView tvKeyboardDown,
      @NonNull TextView tvKeyboardE, @NonNull TextView tvKeyboardEnter,
      @NonNull TextView tvKeyboardEsc, @NonNull TextView tvKeyboardF,
      @NonNull TextView tvKeyboardF1, @NonNull TextView tvKeyboardF10,
      @NonNull TextView tvKeyboardF11, @NonNull TextView tvKeyboardF12,
      @NonNull TextView tvKeyboardF2, @NonNull TextView tvKeyboardF3,
      @NonNull TextView tvKeyboardF4, @NonNull TextView tvKeyboardF5,
      @NonNull TextView tvKeyboardF6, @NonNull TextView tvKeyboardF7,
      @NonNull TextView tvKeyboardF8, @NonNull TextView tvKeyboardF9,
      @NonNull TextView tvKeyboardG, @NonNull TextView tvKeyboardH, @NonNull TextView tvKeyboardI,
      @NonNull TextView tvKeyboardJ, @NonNull TextView tvKeyboardK, @NonNull TextView tvKeyboardL,
      @NonNull ImageView tvKeyboardLeft, @NonNull TextView tvKeyboardLeftArrow,
      @NonNull TextView tvKeyboardLeftBracket, @NonNull TextView tvKeyboardM,
      @NonNull TextView tvKeyboardMarks, @NonNull TextView tvKeyboardN,
      @NonNull TextView tvKeyboardNum0, @NonNull TextView tvKeyboardNum1,
      @NonNull TextView tvKeyboardNum2, @NonNull TextView tvKeyboardNum3,
      @NonNull TextView tvKeyboardNum4, @NonNull TextView tvKeyboardNum5,
      @NonNull TextView tvKeyboardNum6, @NonNull TextView tvKeyboardNum7,
      @NonNull TextView tvKeyboardNum8, @NonNull TextView tvKeyboardNum9,
      @NonNull TextView tvKeyboardNumAdd, @NonNull TextView tvKeyboardNumDelete,
      @NonNull TextView tvKeyboardNumSub, @NonNull TextView tvKeyboardO,
      @NonNull TextView tvKeyboardP, @NonNull TextView tvKeyboardQ, @NonNull TextView tvKeyboardR,
      @NonNull ImageView tvKeyboardRight, @NonNull TextView tvKeyboardRightArrow,
      @NonNull TextView tvKeyboardRightBracket, @NonNull TextView tvKeyboardS,
      @NonNull TextView tvKeyboardShift, @NonNull TextView tvKeyboardSlash,
      @NonNull TextView tvKeyboardSlashBack, @NonNull TextView tvKeyboardSpace,
      @NonNull TextView tvKeyboardT, @NonNull TextView tvKeyboardTab, @NonNull TextView tvKeyboardU,
      @NonNull ImageView tvKeyboardUp, @NonNull TextView tvKeyboardV, @NonNull TextView tvKeyboardW,
      @NonNull TextView tvKeyboardWave, @NonNull TextView tvKeyboardX, @NonNull TextView tvKeyboardY,
      @NonNull TextView tvKeyboardZ, @NonNull TextView userDefine,
      @NonNull RelativeLayout userDefineView) {
    // Plain reference stores with no copying or validation; the @NonNull annotations state bind's
    // guarantee to tools and readers and are not checked at runtime.
    this.rootView = rootView;
    this.addDefineKeycode = addDefineKeycode;
    this.addDefineKeycodeLayout = addDefineKeycodeLayout;
    this.addHandlerKeyboard = addHandlerKeyboard;
    this.addHandlerMouse = addHandlerMouse;
    this.buttonPanel = buttonPanel;
    this.close = close;
    this.contentHandlerMouse = contentHandlerMouse;
    this.contentJoystick = contentJoystick;
    this.contentKeyboardCode = contentKeyboardCode;
    this.contentMouse = contentMouse;
    this.control = control;
    this.defaultHandleLayout = defaultHandleLayout;
    this.delete = delete;
    this.ivDrag = ivDrag;
    this.ivKeyboardDirection = ivKeyboardDirection;
    this.ivKeyboardJoystickDirection = ivKeyboardJoystickDirection;
    this.ivKeyboardJoystickWasd = ivKeyboardJoystickWasd;
    this.ivKeyboardWasd = ivKeyboardWasd;
    this.ivMouseBtnLeft = ivMouseBtnLeft;
    this.ivMouseBtnMiddle = ivMouseBtnMiddle;
    this.ivMouseBtnRight = ivMouseBtnRight;
    this.ivMouseWheelDown = ivMouseWheelDown;
    this.ivMouseWheelUp = ivMouseWheelUp;
    this.keycodeClose = keycodeClose;
    this.llSettingsContent = llSettingsContent;
    this.pressLock = pressLock;
    this.pressMove = pressMove;
    this.pressUp = pressUp;
    this.reset = reset;
    this.save = save;
    this.seekBarAlpha = seekBarAlpha;
    this.seekBarAlphaValue = seekBarAlphaValue;
    this.seekBarSize = seekBarSize;
    this.seekBarSizeValue = seekBarSizeValue;
    this.settingMenu = settingMenu;
    this.tvKeyboardA = tvKeyboardA;
    this.tvKeyboardAltLeft = tvKeyboardAltLeft;
    this.tvKeyboardB = tvKeyboardB;
    this.tvKeyboardC = tvKeyboardC;
    this.tvKeyboardCaps = tvKeyboardCaps;
    this.tvKeyboardColon = tvKeyboardColon;
    this.tvKeyboardControlLeft = tvKeyboardControlLeft;
    this.tvKeyboardD = tvKeyboardD;
    this.tvKeyboardDown = tvKeyboardDown;
    this.tvKeyboardE = tvKeyboardE;
    this.tvKeyboardEnter = tvKeyboardEnter;
    this.tvKeyboardEsc = tvKeyboardEsc;
    this.tvKeyboardF = tvKeyboardF;
    this.tvKeyboardF1 = tvKeyboardF1;
    this.tvKeyboardF10 = tvKeyboardF10;
    this.tvKeyboardF11 = tvKeyboardF11;
    this.tvKeyboardF12 = tvKeyboardF12;
    this.tvKeyboardF2 = tvKeyboardF2;
    this.tvKeyboardF3 = tvKeyboardF3;
    this.tvKeyboardF4 = tvKeyboardF4;
    this.tvKeyboardF5 = tvKeyboardF5;
    this.tvKeyboardF6 = tvKeyboardF6;
    this.tvKeyboardF7 = tvKeyboardF7;
    this.tvKeyboardF8 = tvKeyboardF8;
    this.tvKeyboardF9 = tvKeyboardF9;
    this.tvKeyboardG = tvKeyboardG;
    this.tvKeyboardH = tvKeyboardH;
    this.tvKeyboardI = tvKeyboardI;
    this.tvKeyboardJ = tvKeyboardJ;
    this.tvKeyboardK = tvKeyboardK;
    this.tvKeyboardL = tvKeyboardL;
    this.tvKeyboardLeft = tvKeyboardLeft;
    this.tvKeyboardLeftArrow = tvKeyboardLeftArrow;
    this.tvKeyboardLeftBracket = tvKeyboardLeftBracket;
    this.tvKeyboardM = tvKeyboardM;
    this.tvKeyboardMarks = tvKeyboardMarks;
    this.tvKeyboardN = tvKeyboardN;
    this.tvKeyboardNum0 = tvKeyboardNum0;
    this.tvKeyboardNum1 = tvKeyboardNum1;
    this.tvKeyboardNum2 = tvKeyboardNum2;
    this.tvKeyboardNum3 = tvKeyboardNum3;
    this.tvKeyboardNum4 = tvKeyboardNum4;
    this.tvKeyboardNum5 = tvKeyboardNum5;
    this.tvKeyboardNum6 = tvKeyboardNum6;
    this.tvKeyboardNum7 = tvKeyboardNum7;
    this.tvKeyboardNum8 = tvKeyboardNum8;
    this.tvKeyboardNum9 = tvKeyboardNum9;
    this.tvKeyboardNumAdd = tvKeyboardNumAdd;
    this.tvKeyboardNumDelete = tvKeyboardNumDelete;
    this.tvKeyboardNumSub = tvKeyboardNumSub;
    this.tvKeyboardO = tvKeyboardO;
    this.tvKeyboardP = tvKeyboardP;
    this.tvKeyboardQ = tvKeyboardQ;
    this.tvKeyboardR = tvKeyboardR;
    this.tvKeyboardRight = tvKeyboardRight;
    this.tvKeyboardRightArrow = tvKeyboardRightArrow;
    this.tvKeyboardRightBracket = tvKeyboardRightBracket;
    this.tvKeyboardS = tvKeyboardS;
    this.tvKeyboardShift = tvKeyboardShift;
    this.tvKeyboardSlash = tvKeyboardSlash;
    this.tvKeyboardSlashBack = tvKeyboardSlashBack;
    this.tvKeyboardSpace = tvKeyboardSpace;
    this.tvKeyboardT = tvKeyboardT;
    this.tvKeyboardTab = tvKeyboardTab;
    this.tvKeyboardU = tvKeyboardU;
    this.tvKeyboardUp = tvKeyboardUp;
    this.tvKeyboardV = tvKeyboardV;
    this.tvKeyboardW = tvKeyboardW;
    this.tvKeyboardWave = tvKeyboardWave;
    this.tvKeyboardX = tvKeyboardX;
    this.tvKeyboardY = tvKeyboardY;
    this.tvKeyboardZ = tvKeyboardZ;
    this.userDefine = userDefine;
    this.userDefineView = userDefineView;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to RelativeLayout, so callers can use
   * RelativeLayout methods without a cast; it returns the same object that was passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent and no attach, for callers that will place the root themselves. With a
   * null parent, LayoutInflater does not build LayoutParams from the layout_* attributes on the
   * layout's root element, so whoever adds the root later supplies or receives default params.
   */
  @NonNull
  public static HandlerViewGamePadButtonDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root gets LayoutParams suited to that parent's type, while
   * keeping control of attachment in this method instead of handing it to the inflater.
   */
  @NonNull
  public static HandlerViewGamePadButtonDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, LayoutInflater returns the parent rather than
    // the inflated view, and bind would then search and cast the parent instead of the layout's
    // own root.
    View root = inflater.inflate(R.layout.handler_view_game_pad_button_default, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent the addView call below
    // throws NullPointerException after the layout has already been inflated.
    if (attachToParent) {
      // addView appends the root as the last child of parent and keeps the LayoutParams the
      // inflater already set on it.
      parent.addView(root);
    }
    // bind runs after attaching, so if a lookup fails the root has already been added to parent
    // and remains there when the exception propagates to the caller.
    return bind(root);
  }

  /**
   * Works on any view tree, such as one inflated elsewhere, as long as its root is a
   * RelativeLayout containing every required id. The outcome is all or nothing: the method returns
   * a fully populated binding or throws, never a binding with some fields unset.
   */
  @NonNull
  public static HandlerViewGamePadButtonDefaultBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path after it can read which lookup failed.
    // Each step assigns id before searching, so id always equals the id of the most recent lookup.
    int id;
    // Labeled block used as an early exit: break missingId skips the remaining lookups and the
    // return, jumping to the error path below the block. The block can only end by that break or
    // by its final return.
    missingId: {
      id = R.id.add_define_keycode;
      // findChildViewById searches under rootView and returns null when no view has that id. The
      // result is cast to the local's type, so a view of another class under this id throws
      // ClassCastException at this line instead of taking the missing-id path.
      LinearLayout addDefineKeycode = ViewBindings.findChildViewById(rootView, id);
      if (addDefineKeycode == null) {
        // The first null ends the search, so only one absent id is reported even when several are
        // absent, and the lookups after it never run.
        break missingId;
      }

      // Lookups follow the constructor's parameter order, which is the sort order of the ids, so
      // the reported id is the first missing one in that order, not the first in the layout's
      // nesting order.
      id = R.id.add_define_keycode_layout;
      RelativeLayout addDefineKeycodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (addDefineKeycodeLayout == null) {
        break missingId;
      }

      id = R.id.add_handler_keyboard;
      TextView addHandlerKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (addHandlerKeyboard == null) {
        break missingId;
      }

      // Worked case: if the layout lacked add_handler_mouse, the lookups for add_define_keycode,
      // add_define_keycode_layout and add_handler_keyboard would succeed, id would then be set to
      // R.id.add_handler_mouse, this lookup would return null, and the break would leave that id
      // for the exception message.
      id = R.id.add_handler_mouse;
      TextView addHandlerMouse = ViewBindings.findChildViewById(rootView, id);
      if (addHandlerMouse == null) {
        break missingId;
      }

      // The id here is camelCase, R.id.buttonPanel, so renaming it in the layout to snake_case
      // would change the R constant and break this line at compile time.
      id = R.id.buttonPanel;
      RelativeLayout buttonPanel = ViewBindings.findChildViewById(rootView, id);
      if (buttonPanel == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content_handler_mouse;
      LinearLayout contentHandlerMouse = ViewBindings.findChildViewById(rootView, id);
      if (contentHandlerMouse == null) {
        break missingId;
      }

      id = R.id.content_joystick;
      LinearLayout contentJoystick = ViewBindings.findChildViewById(rootView, id);
      if (contentJoystick == null) {
        break missingId;
      }

      id = R.id.content_keyboard_code;
      RelativeLayout contentKeyboardCode = ViewBindings.findChildViewById(rootView, id);
      if (contentKeyboardCode == null) {
        break missingId;
      }

      id = R.id.content_mouse;
      LinearLayout contentMouse = ViewBindings.findChildViewById(rootView, id);
      if (contentMouse == null) {
        break missingId;
      }

      id = R.id.control;
      LinearLayout control = ViewBindings.findChildViewById(rootView, id);
      if (control == null) {
        break missingId;
      }

      id = R.id.defaultHandleLayout;
      RelativeLayout defaultHandleLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultHandleLayout == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.iv_drag;
      ImageView ivDrag = ViewBindings.findChildViewById(rootView, id);
      if (ivDrag == null) {
        break missingId;
      }

      id = R.id.iv_keyboard_direction;
      ImageView ivKeyboardDirection = ViewBindings.findChildViewById(rootView, id);
      if (ivKeyboardDirection == null) {
        break missingId;
      }

      id = R.id.iv_keyboard_joystick_direction;
      ImageView ivKeyboardJoystickDirection = ViewBindings.findChildViewById(rootView, id);
      if (ivKeyboardJoystickDirection == null) {
        break missingId;
      }

      id = R.id.iv_keyboard_joystick_wasd;
      ImageView ivKeyboardJoystickWasd = ViewBindings.findChildViewById(rootView, id);
      if (ivKeyboardJoystickWasd == null) {
        break missingId;
      }

      id = R.id.iv_keyboard_wasd;
      ImageView ivKeyboardWasd = ViewBindings.findChildViewById(rootView, id);
      if (ivKeyboardWasd == null) {
        break missingId;
      }

      // Start of five consecutive ImageView lookups; each one, like every other step, is required,
      // so a layout without a mouse button view cannot be bound at all.
      id = R.id.iv_mouse_btn_left;
      ImageView ivMouseBtnLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivMouseBtnLeft == null) {
        break missingId;
      }

      id = R.id.iv_mouse_btn_middle;
      ImageView ivMouseBtnMiddle = ViewBindings.findChildViewById(rootView, id);
      if (ivMouseBtnMiddle == null) {
        break missingId;
      }

      id = R.id.iv_mouse_btn_right;
      ImageView ivMouseBtnRight = ViewBindings.findChildViewById(rootView, id);
      if (ivMouseBtnRight == null) {
        break missingId;
      }

      id = R.id.iv_mouse_wheel_down;
      ImageView ivMouseWheelDown = ViewBindings.findChildViewById(rootView, id);
      if (ivMouseWheelDown == null) {
        break missingId;
      }

      id = R.id.iv_mouse_wheel_up;
      ImageView ivMouseWheelUp = ViewBindings.findChildViewById(rootView, id);
      if (ivMouseWheelUp == null) {
        break missingId;
      }

      id = R.id.keycode_close;
      ImageView keycodeClose = ViewBindings.findChildViewById(rootView, id);
      if (keycodeClose == null) {
        break missingId;
      }

      id = R.id.ll_settings_content;
      LinearLayout llSettingsContent = ViewBindings.findChildViewById(rootView, id);
      if (llSettingsContent == null) {
        break missingId;
      }

      id = R.id.press_lock;
      TextView pressLock = ViewBindings.findChildViewById(rootView, id);
      if (pressLock == null) {
        break missingId;
      }

      id = R.id.press_move;
      TextView pressMove = ViewBindings.findChildViewById(rootView, id);
      if (pressMove == null) {
        break missingId;
      }

      id = R.id.press_up;
      TextView pressUp = ViewBindings.findChildViewById(rootView, id);
      if (pressUp == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // seekBarAlpha must be a SeekBar under this id; a plain View or ProgressBar under the same
      // id would fail the cast at assignment rather than being reported as missing.
      id = R.id.seekBarAlpha;
      SeekBar seekBarAlpha = ViewBindings.findChildViewById(rootView, id);
      if (seekBarAlpha == null) {
        break missingId;
      }

      id = R.id.seekBarAlphaValue;
      TextView seekBarAlphaValue = ViewBindings.findChildViewById(rootView, id);
      if (seekBarAlphaValue == null) {
        break missingId;
      }

      id = R.id.seekBarSize;
      SeekBar seekBarSize = ViewBindings.findChildViewById(rootView, id);
      if (seekBarSize == null) {
        break missingId;
      }

      id = R.id.seekBarSizeValue;
      TextView seekBarSizeValue = ViewBindings.findChildViewById(rootView, id);
      if (seekBarSizeValue == null) {
        break missingId;
      }

      id = R.id.setting_menu;
      LinearLayout settingMenu = ViewBindings.findChildViewById(rootView, id);
      if (settingMenu == null) {
        break missingId;
      }

      // From here the tv_keyboard_* lookups run in id sort order, matching the field declarations,
      // so each lookup lines up with the constructor parameter of the same name.
      id = R.id.tv_keyboard_a;
      TextView tvKeyboardA = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardA == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_alt_left;
      TextView tvKeyboardAltLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardAltLeft == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_b;
      TextView tvKeyboardB = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardB == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_c;
      TextView tvKeyboardC = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardC == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_caps;
      TextView tvKeyboardCaps = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardCaps == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_colon;
      TextView tvKeyboardColon = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardColon == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_control_left;
      TextView tvKeyboardControlLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardControlLeft == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_d;
      TextView tvKeyboardD = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardD == null) {
        break missingId;
      }

      // The local is an ImageView, matching the field; this is one of the four tvKeyboard lookups
      // that does not expect a TextView.
      id = R.id.tv_keyboard_down;
      ImageView tvKeyboardDown = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardDown == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_e;
      TextView tvKeyboardE = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardE == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_enter;
      TextView tvKeyboardEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardEnter == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_esc;
      TextView tvKeyboardEsc = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardEsc == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_f;
      TextView tvKeyboardF = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardF == null) {
        break missingId;
      }

      // f1 is followed by f10, f11 and f12 before f2, the same sort order the fields use, which
      // keeps the lookup list and the parameter list in step.
      id = R.id.tv_keyboard_f1;
      TextView tvKeyboardF1 = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardF1 == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_f10;
      TextView tvKeyboardF10 = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardF10 == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_f11;
      TextView tvKeyboardF11 = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardF11 == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_f12;
      TextView tvKeyboardF12 = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardF12 == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_f2;
      TextView tvKeyboardF2 = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardF2 == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_f3;
      TextView tvKeyboardF3 = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardF3 == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_f4;
      TextView tvKeyboardF4 = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardF4 == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_f5;
      TextView tvKeyboardF5 = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardF5 == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_f6;
      TextView tvKeyboardF6 = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardF6 == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_f7;
      TextView tvKeyboardF7 = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardF7 == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_f8;
      TextView tvKeyboardF8 = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardF8 == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_f9;
      TextView tvKeyboardF9 = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardF9 == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_g;
      TextView tvKeyboardG = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardG == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_h;
      TextView tvKeyboardH = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardH == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_i;
      TextView tvKeyboardI = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardI == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_j;
      TextView tvKeyboardJ = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardJ == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_k;
      TextView tvKeyboardK = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardK == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_l;
      TextView tvKeyboardL = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardL == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_left;
      ImageView tvKeyboardLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardLeft == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_left_arrow;
      TextView tvKeyboardLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardLeftArrow == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_left_bracket;
      TextView tvKeyboardLeftBracket = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardLeftBracket == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_m;
      TextView tvKeyboardM = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardM == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_marks;
      TextView tvKeyboardMarks = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardMarks == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_n;
      TextView tvKeyboardN = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardN == null) {
        break missingId;
      }

      // The numeric lookups run num0 to num9 and then num_add, num_delete and num_sub, all as
      // TextViews.
      id = R.id.tv_keyboard_num0;
      TextView tvKeyboardNum0 = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardNum0 == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_num1;
      TextView tvKeyboardNum1 = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardNum1 == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_num2;
      TextView tvKeyboardNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardNum2 == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_num3;
      TextView tvKeyboardNum3 = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardNum3 == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_num4;
      TextView tvKeyboardNum4 = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardNum4 == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_num5;
      TextView tvKeyboardNum5 = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardNum5 == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_num6;
      TextView tvKeyboardNum6 = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardNum6 == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_num7;
      TextView tvKeyboardNum7 = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardNum7 == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_num8;
      TextView tvKeyboardNum8 = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardNum8 == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_num9;
      TextView tvKeyboardNum9 = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardNum9 == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_num_add;
      TextView tvKeyboardNumAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardNumAdd == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_num_delete;
      TextView tvKeyboardNumDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardNumDelete == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_num_sub;
      TextView tvKeyboardNumSub = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardNumSub == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_o;
      TextView tvKeyboardO = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardO == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_p;
      TextView tvKeyboardP = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardP == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_q;
      TextView tvKeyboardQ = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardQ == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_r;
      TextView tvKeyboardR = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardR == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_right;
      ImageView tvKeyboardRight = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardRight == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_right_arrow;
      TextView tvKeyboardRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardRightArrow == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_right_bracket;
      TextView tvKeyboardRightBracket = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardRightBracket == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_s;
      TextView tvKeyboardS = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardS == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_shift;
      TextView tvKeyboardShift = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardShift == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_slash;
      TextView tvKeyboardSlash = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardSlash == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_slash_back;
      TextView tvKeyboardSlashBack = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardSlashBack == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_space;
      TextView tvKeyboardSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardSpace == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_t;
      TextView tvKeyboardT = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardT == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_tab;
      TextView tvKeyboardTab = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardTab == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_u;
      TextView tvKeyboardU = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardU == null) {
        break missingId;
      }

      // Another ImageView lookup among TextViews; the same type must appear in the field, the
      // parameter and this local.
      id = R.id.tv_keyboard_up;
      ImageView tvKeyboardUp = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardUp == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_v;
      TextView tvKeyboardV = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardV == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_w;
      TextView tvKeyboardW = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardW == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_wave;
      TextView tvKeyboardWave = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardWave == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_x;
      TextView tvKeyboardX = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardX == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_y;
      TextView tvKeyboardY = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardY == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_z;
      TextView tvKeyboardZ = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardZ == null) {
        break missingId;
      }

      id = R.id.userDefine;
      TextView userDefine = ViewBindings.findChildViewById(rootView, id);
      if (userDefine == null) {
        break missingId;
      }

      // The last lookup; a layout missing only this view still passes every earlier check and
      // fails here, after the whole list above has been searched.
      id = R.id.userDefineView;
      RelativeLayout userDefineView = ViewBindings.findChildViewById(rootView, id);
      if (userDefineView == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The cast assumes the root is a
      // RelativeLayout; any other root type throws ClassCastException here even though all lookups
      // passed. The arguments must stay in the constructor's parameter order.
      return new HandlerViewGamePadButtonDefaultBinding((RelativeLayout) rootView, addDefineKeycode,
          addDefineKeycodeLayout, addHandlerKeyboard, addHandlerMouse, buttonPanel, close,
          contentHandlerMouse, contentJoystick, contentKeyboardCode, contentMouse, control,
          defaultHandleLayout, delete, ivDrag, ivKeyboardDirection, ivKeyboardJoystickDirection,
          ivKeyboardJoystickWasd, ivKeyboardWasd, ivMouseBtnLeft, ivMouseBtnMiddle, ivMouseBtnRight,
          ivMouseWheelDown, ivMouseWheelUp, keycodeClose, llSettingsContent, pressLock, pressMove,
          pressUp, reset, save, seekBarAlpha, seekBarAlphaValue, seekBarSize, seekBarSizeValue,
          settingMenu, tvKeyboardA, tvKeyboardAltLeft, tvKeyboardB, tvKeyboardC, tvKeyboardCaps,
          tvKeyboardColon, tvKeyboardControlLeft, tvKeyboardD, tvKeyboardDown, tvKeyboardE,
          tvKeyboardEnter, tvKeyboardEsc, tvKeyboardF, tvKeyboardF1, tvKeyboardF10, tvKeyboardF11,
          tvKeyboardF12, tvKeyboardF2, tvKeyboardF3, tvKeyboardF4, tvKeyboardF5, tvKeyboardF6,
          tvKeyboardF7, tvKeyboardF8, tvKeyboardF9, tvKeyboardG, tvKeyboardH, tvKeyboardI,
          tvKeyboardJ, tvKeyboardK, tvKeyboardL, tvKeyboardLeft, tvKeyboardLeftArrow,
          tvKeyboardLeftBracket, tvKeyboardM, tvKeyboardMarks, tvKeyboardN, tvKeyboardNum0,
          tvKeyboardNum1, tvKeyboardNum2, tvKeyboardNum3, tvKeyboardNum4, tvKeyboardNum5,
          tvKeyboardNum6, tvKeyboardNum7, tvKeyboardNum8, tvKeyboardNum9, tvKeyboardNumAdd,
          tvKeyboardNumDelete, tvKeyboardNumSub, tvKeyboardO, tvKeyboardP, tvKeyboardQ,
          tvKeyboardR, tvKeyboardRight, tvKeyboardRightArrow, tvKeyboardRightBracket, tvKeyboardS,
          tvKeyboardShift, tvKeyboardSlash, tvKeyboardSlashBack, tvKeyboardSpace, tvKeyboardT,
          tvKeyboardTab, tvKeyboardU, tvKeyboardUp, tvKeyboardV, tvKeyboardW, tvKeyboardWave,
          tvKeyboardX, tvKeyboardY, tvKeyboardZ, userDefine, userDefineView);
    }
    // Reached only through a break, with id still holding the lookup that returned null.
    // getResourceName turns the integer id into its full name of the form package:id/entry, for
    // example ending in id/press_lock if that lookup had failed, so the message names the id
    // instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than returning null, so callers never receive a binding
    // with an empty field; the message is the fixed prefix followed by the resource name from the
    // previous line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
