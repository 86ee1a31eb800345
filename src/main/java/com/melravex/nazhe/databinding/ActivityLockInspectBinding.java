/*
 * Binds the lock inspection layout's views, ten text views plus a scroll view and three buttons,
 * to fields and attaches one click listener to all three buttons. The constructor pulls the view
 * tree into numbered slots, marks everything dirty and requests a rebind. setClickListener,
 * directly or through setVariable, stores the listener and sets a dirty bit. executeBindings, run
 * later by the base class, consumes the bits and applies the listener. Every read or write of the
 * dirty mask happens under this object's lock.
 */
package com.melravex.nazhe.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.melravex.nazhe.R;

public class ActivityLockInspectBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;

  /**
   * Maps the IDs of untagged views to slots in the array that mapBindings returns. Slots 0 to 3
   * are taken by the tagged scroll view and buttons. For example, R.id.text_view2 lands in slot 4,
   * which the constructor reads as textView2.
   */
  private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
  static {
    VIEWS_WITH_IDS.put(R.id.text_view2, 4);
    VIEWS_WITH_IDS.put(R.id.text_view1, 5);
    VIEWS_WITH_IDS.put(R.id.text_view6, 6);
    VIEWS_WITH_IDS.put(R.id.text_view3, 7);
    VIEWS_WITH_IDS.put(R.id.text_view4, 8);
    VIEWS_WITH_IDS.put(R.id.text_view5, 9);
    VIEWS_WITH_IDS.put(R.id.text_view7, 10);
    VIEWS_WITH_IDS.put(R.id.text_view8, 11);
    VIEWS_WITH_IDS.put(R.id.text_view9, 12);
    VIEWS_WITH_IDS.put(R.id.text_view10, 13);
  }
  // views
  public final android.widget.Button firstButton;
  public final android.widget.Button secondButton;
  public final android.widget.Button thirdButton;
  private final android.widget.ScrollView scrollView;
  public final android.widget.TextView textView1;
  public final android.widget.TextView textView2;
  public final android.widget.TextView textView3;
  public final android.widget.TextView textView4;
  public final android.widget.TextView textView5;
  public final android.widget.TextView textView6;
  public final android.widget.TextView textView7;
  public final android.widget.TextView textView8;
  public final android.widget.TextView textView9;
  public final android.widget.TextView textView10;
  // variables
  private View.OnClickListener clickListener;
  /**
   * One wrapper is reused across rebinds, so the buttons keep the same listener object while only
   * its delegate changes.
   */
  private LockInspectClickListener listenerWrapper;
  // dirty flags: 0x1L = clickListener, 0x2L = invalidate all
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityLockInspectBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // 14 is the slot count: the four tagged views plus the ten text views listed in
    // VIEWS_WITH_IDS. Setting the tags to null afterwards strips the binding markers from the
    // views taken from tagged slots.
    final Object[] bindings = mapBindings(bindingComponent, root, 14, INCLUDED_LAYOUTS, VIEWS_WITH_IDS);
    this.firstButton = (android.widget.Button) bindings[3];
    this.firstButton.setTag(null);
    this.secondButton = (android.widget.Button) bindings[1];
    this.secondButton.setTag(null);
    this.thirdButton = (android.widget.Button) bindings[2];
    this.thirdButton.setTag(null);
    this.scrollView = (android.widget.ScrollView) bindings[0];
    this.scrollView.setTag(null);
    this.textView1 = (android.widget.TextView) bindings[9];
    this.textView2 = (android.widget.TextView) bindings[4];
    this.textView3 = (android.widget.TextView) bindings[11];
    this.textView4 = (android.widget.TextView) bindings[13];
    this.textView5 = (android.widget.TextView) bindings[12];
    this.textView6 = (android.widget.TextView) bindings[8];
    this.textView7 = (android.widget.TextView) bindings[6];
    this.textView8 = (android.widget.TextView) bindings[7];
    this.textView9 = (android.widget.TextView) bindings[10];
    this.textView10 = (android.widget.TextView) bindings[5];
    setRootTag(root);
    // The dirty mask starts with every bit set, and this call narrows it to 0x2. Either way the
    // first executeBindings runs even if no listener is ever set, which leaves the buttons with a
    // null listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Only variable ID 6 is recognised, and any other ID returns false. A value of the wrong type
   * for ID 6 throws ClassCastException from the cast.
   */
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    switch (variableId) {
        // clickListener
        case 6 :
            setClickListener((View.OnClickListener) variable);
            break;
        default:
            variableSet = false;
            break;
    }
    
    return variableSet;
  }

  public void setClickListener(View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    // OR-ing in the bit keeps a pending invalidate-all (0x2), so both are handled in the same
    // pass.
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  /**
   * The constructor registers no observable fields (it passes 0), so there is never a field change
   * to react to.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The mask is read and reset in one locked step. A setter that runs after this point sets
        // its bit again and causes another pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    View.OnClickListener clickListener = this.clickListener;
    LockInspectClickListener clickListenerAndroidViewViewOnClickListener = null;

    // Mask 0x3 covers both the listener bit and the invalidate-all bit. With a null clickListener
    // the local stays null, and the next block removes the buttons' listeners.
    if ((dirtyFlags & 0x3L) != 0) {

        if (clickListener != null) {
            // read listenerWrapper == null
            boolean listenerWrapperJavaLangObjectNull = (listenerWrapper) == (null);
            // if listenerWrapper == null
            if (listenerWrapperJavaLangObjectNull) {
                // listenerWrapper = new LockInspectClickListener()
                this.listenerWrapper = new LockInspectClickListener();
            }
            // clickListener is non-null here, so setDelegate returns the wrapper itself.
            clickListenerAndroidViewViewOnClickListener = this.listenerWrapper.setDelegate(clickListener);
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // All three buttons share the one wrapper, so the delegate receives the clicked view and
        // must tell the buttons apart itself.
        this.firstButton.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
        this.secondButton.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
        this.thirdButton.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
    }
  }
  public static ActivityLockInspectBinding bind(View view, DataBindingComponent bindingComponent) {
    // The root view must carry exactly this tag. Any other tag, including none, throws an
    // exception whose message contains the tag.
    if (!"layout/activity_lock_inspect_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityLockInspectBinding(bindingComponent, view);
  }
}
