/*
 * Wraps the user-info layout, with its avatar, gender, birthday, city, account and signature rows,
 * in typed fields, and sends clicks on five of them to one shared listener. bind checks the root
 * tag, and the constructor maps 15 slots, some through binding tags and the rest through an id
 * table, and then requests a first rebind. setClickListener, or setVariable with id 6, stores the
 * listener and raises dirty bit 0x1. executeBindings consumes the flags under the object lock and
 * then gives the wrapped listener, or null, to the five tag-located views.
 */
package com.melravex.nazhe.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melravex.nazhe.R;

public class UserInfoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Slots 6 to 14 are found by view id, and slots 0 to 5 are found through binding tags.
     */
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        viewIds.put(R.id.header_layout, 6);
        viewIds.put(R.id.avatar_layout, 7);
        viewIds.put(R.id.gender_layout, 8);
        viewIds.put(R.id.avatar_image, 9);
        viewIds.put(R.id.level_text, 10);
        viewIds.put(R.id.message_layout_1, 11);
        viewIds.put(R.id.sign_layout, 12);
        viewIds.put(R.id.account_layout, 13);
        viewIds.put(R.id.account_text, 14);
    }
    public final  ImageView avatarImage;
    public final  LinearLayout avatarLayout;
    public final  RelativeLayout birthdayLayout;
    public final  RelativeLayout cityLayout;
    public final  RelativeLayout genderLayout;
    public final  RelativeLayout accountLayout;
    public final  RelativeLayout nicknameLayout;
    public final  RelativeLayout signLayout;
    /**
     * Bit 0x1 marks a new listener, and bit 0x2 marks a full rebind. Both are guarded by the lock
     * on this object.
     */
    private long dirtyFlags = -1L;

    private final RelativeLayout rootLayout;
    public final  TextView accountText;
    public final  TextView birthdayText;
    public final  TextView cityText;
    public final  TextView genderText;
    public final  TextView nicknameText;
    public final  TextView signText;
    /**
     * Made on the first pass with a non-null listener and kept, so the five clickable views share
     * it.
     */
    private UserInfoClickListener listenerWrapper;

    private View.OnClickListener clickListener;

    public UserInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 15 slots cover indexes 0 to 14.
        Object[] o = mapBindings(bindingComponent, root, 15, includedLayouts, viewIds);
        this.avatarImage = (ImageView) o[9];
        // avatarLayout is slot 8, which the id table assigns to gender_layout.
        this.avatarLayout = (LinearLayout) o[8];
        this.rootLayout = (RelativeLayout) o[0];
        this.rootLayout.setTag(null);
        // nicknameLayout is slot 6 (header_layout), and signLayout below is slot 7
        // (avatar_layout).
        this.nicknameLayout = (RelativeLayout) o[6];
        this.genderLayout = (RelativeLayout) o[1];
        // Tags are cleared only on the tag-located slots 0 to 5.
        this.genderLayout.setTag(null);
        this.birthdayLayout = (RelativeLayout) o[5];
        this.birthdayLayout.setTag(null);
        this.cityLayout = (RelativeLayout) o[4];
        this.cityLayout.setTag(null);
        this.signLayout = (RelativeLayout) o[7];
        this.accountLayout = (RelativeLayout) o[3];
        this.accountLayout.setTag(null);
        // nicknameText is slot 10 (level_text), genderText is slot 11 (message_layout_1),
        // birthdayText is slot 14 (account_text), cityText is slot 13 (account_layout), and
        // accountText is slot 12 (sign_layout), all taken from the id table.
        this.nicknameText = (TextView) o[10];
        this.genderText = (TextView) o[11];
        this.birthdayText = (TextView) o[14];
        this.cityText = (TextView) o[13];
        this.signText = (TextView) o[2];
        this.signText.setTag(null);
        this.accountText = (TextView) o[12];
        setRootTag(root);
        // The first pass runs even with no listener set, so the five views start with a null
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 test, so assigning it is enough to force a full pass.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            {
                return dirtyFlags != 0;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Only id 6 is handled. A non-listener value throws ClassCastException, and null
            // clears the listener on the next pass.
            case 6:
                setClickListener((android.view.View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
    /**
     * Writing the field before raising 0x1 means the requested pass always sees this listener.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
                dirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen in one locked step, so a concurrent setClickListener is
            // applied in this pass or the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UserInfoClickListener clickListenerAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener clickListener = this.clickListener;

        // Example: after the constructor the flags are 0x2, and 0x2 & 0x3 is non-zero, so the
        // listener is applied even though it was never set.
        if ((dirtyFlags & 0x3L) != 0) {


            // When the listener is null the local stays null, and all five views below are
            // cleared.
            if (clickListener != null) {
                // wrap clickListener in the shared listener instance
                clickListenerAndroidViewViewOnClickListener = (((listenerWrapper == null) ? (listenerWrapper = new UserInfoClickListener()) : listenerWrapper).setListener(clickListener));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // These five views are exactly the tag-located slots 1 to 5, and the id-located rows
            // and texts get no listener here.
            this.genderLayout.setOnClickListener(clickListenerAndroidViewViewOnClickListener);

            this.birthdayLayout.setOnClickListener(clickListenerAndroidViewViewOnClickListener);

            this.cityLayout.setOnClickListener(clickListenerAndroidViewViewOnClickListener);

            this.accountLayout.setOnClickListener(clickListenerAndroidViewViewOnClickListener);

            this.signText.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
        }
    }
    public static UserInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for any tag other than this exact string, including null.
        if (!"layout/activity_user_info_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
        return new UserInfoBinding(bindingComponent, view);
    }
}
