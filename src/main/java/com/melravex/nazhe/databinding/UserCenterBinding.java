/*
 * Wraps the user-center layout, with its header, profile text, and rows for cache, about,
 * feedback, share and logout, in typed fields, and sends clicks on its tagged views to one shared
 * listener. bind checks the root tag, and the constructor maps 28 slots from binding tags and an
 * id table and then requests a first rebind. setClickListener, or setVariable with id 6, stores
 * the listener and raises dirty bit 0x1. executeBindings takes the flags under the object lock and
 * assigns the wrapped listener, or null, to twelve views. The views found by id get no listener
 * from this class.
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

public class UserCenterBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Slots 13 to 27 are located by view id, and slots 0 to 12 are located through binding tags.
     */
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        viewIds.put(R.id.header_layout, 13);
        viewIds.put(R.id.avatar_layout, 14);
        viewIds.put(R.id.avatar_image, 15);
        viewIds.put(R.id.name_layout, 16);
        viewIds.put(R.id.level_text, 17);
        viewIds.put(R.id.account_id_layout, 18);
        viewIds.put(R.id.share_text, 19);
        viewIds.put(R.id.phone_text, 20);
        viewIds.put(R.id.id_layout, 21);
        viewIds.put(R.id.id_text, 22);
        viewIds.put(R.id.message_layout_1, 23);
        viewIds.put(R.id.message_layout, 24);
        viewIds.put(R.id.cache_layout, 25);
        viewIds.put(R.id.about_layout, 26);
        viewIds.put(R.id.feedback_layout, 27);
    }
    public final  LinearLayout aboutLayout;

    public final  ImageView avatarImage;
    public final  LinearLayout cacheLayout;
    public final  LinearLayout accountLayout;
    public final  LinearLayout messageLayout;
    public final  LinearLayout logoutLayout;
    public final  LinearLayout shareLayout;
    /**
     * Bit 0x1 marks a listener change, and bit 0x2 marks a full invalidation. Both are read and
     * written under the lock on this object.
     */
    private long dirtyFlags = -1L;

    private final RelativeLayout rootLayout;
    public final  RelativeLayout headerLayout;
    public final  RelativeLayout profileLayout;

    public final  TextView accountText;
    public final  TextView aboutText;
    public final  TextView birthdayText;
    public final  TextView cacheText;
    public final  TextView cityText;

    public final  TextView emailText;
    public final  TextView feedbackText;
    public final  TextView genderText;
    public final  TextView idText;
    public final  TextView levelText;

    public final  TextView logoutText;
    public final  TextView messageText;
    public final  TextView nameText;
    public final  TextView phoneText;
    public final  TextView shareText;

    public final  TextView signText;
    public final  TextView versionText;
    public final LinearLayout feedbackLayout;

    /**
     * Built on the first pass with a non-null listener and kept, so all twelve clickable views
     * share one instance.
     */
    private UserCenterClickListener listenerWrapper;

    private View.OnClickListener clickListener;

    public UserCenterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 28 slots cover indexes 0 to 27.
        Object[] o = mapBindings(bindingComponent, root, 28, includedLayouts, viewIds);
        this.aboutLayout = (LinearLayout) o[26];
        this.feedbackLayout = (LinearLayout) o[27];
        this.avatarImage = (ImageView) o[15];
        this.cacheLayout = (LinearLayout) o[25];
        this.accountLayout = (LinearLayout) o[18];
        this.messageLayout = (LinearLayout) o[24];
        this.logoutLayout = (LinearLayout) o[2];
        // Tag clearing happens only for the tag-located slots (0 to 12), and the id-located views
        // keep whatever tag they had.
        this.logoutLayout.setTag(null);
        // shareLayout is slot 22, which the id table assigns to id_text.
        this.shareLayout = (LinearLayout) o[22];
        this.rootLayout = (RelativeLayout) o[0];
        this.rootLayout.setTag(null);
        this.headerLayout = (RelativeLayout) o[13];
        this.profileLayout = (RelativeLayout) o[14];
        // accountText is slot 20, which the id table assigns to phone_text.
        this.accountText = (TextView) o[20];
        this.aboutText = (TextView) o[1];
        this.aboutText.setTag(null);
        this.birthdayText = (TextView) o[10];
        this.birthdayText.setTag(null);
        this.cacheText = (TextView) o[7];
        this.cacheText.setTag(null);
        this.cityText = (TextView) o[11];
        this.cityText.setTag(null);
        this.emailText = (TextView) o[8];
        this.emailText.setTag(null);
        this.feedbackText = (TextView) o[5];
        this.feedbackText.setTag(null);
        this.genderText = (TextView) o[9];
        this.genderText.setTag(null);
        // idText is slot 21 (id_layout), and phoneText below is slot 19 (share_text), which
        // follows the id table.
        this.idText = (TextView) o[21];
        this.levelText = (TextView) o[17];
        this.logoutText = (TextView) o[6];
        this.logoutText.setTag(null);
        this.messageText = (TextView) o[16];
        // nameText is slot 23, which the id table assigns to message_layout_1.
        this.nameText = (TextView) o[23];
        this.phoneText = (TextView) o[19];
        this.shareText = (TextView) o[3];
        this.shareText.setTag(null);
        this.signText = (TextView) o[12];
        this.signText.setTag(null);
        this.versionText = (TextView) o[4];
        this.versionText.setTag(null);
        setRootTag(root);
        // Flags become 0x2 and a pass is requested, so the twelve views are bound once even if no
        // listener is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough, because 0x2 alone passes the 0x3 test in
                // executeBindings.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            {
                // Stays true until executeBindings takes and zeroes the flags.
                return dirtyFlags != 0;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // 6 is the only variable id accepted. A non-listener value throws ClassCastException
            // on the cast, and every other id returns false.
            case 6:
                setClickListener((View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
    /**
     * The field is written before the bit is raised, so the pass that follows reads the new
     * listener. Repeated calls before one pass collapse into one update.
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
        // No observable fields are bound, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a listener set during this pass raises
            // new bits and is bound on the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UserCenterClickListener clickListenerAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener clickListener = this.clickListener;

        // Either bit qualifies. Example: after the constructor the flags are 0x2, and after
        // setClickListener they are 0x1 or 0x3, and each case enters this block.
        if ((dirtyFlags & 0x3L) != 0) {


            // A null listener leaves the local null, so all twelve views below have their listener
            // cleared.
            if (clickListener != null) {
                // wrap clickListener in the shared listener instance
                clickListenerAndroidViewViewOnClickListener = (((listenerWrapper == null) ? (listenerWrapper = new UserCenterClickListener()) : listenerWrapper).setListener(clickListener));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // These twelve views are exactly the tag-located slots 1 to 12. Id-located views such
            // as headerLayout, cacheLayout and feedbackLayout get no listener here.
            this.logoutLayout.setOnClickListener(clickListenerAndroidViewViewOnClickListener);

            this.birthdayText.setOnClickListener(clickListenerAndroidViewViewOnClickListener);

            this.cacheText.setOnClickListener(clickListenerAndroidViewViewOnClickListener);

            this.cityText.setOnClickListener(clickListenerAndroidViewViewOnClickListener);

            this.emailText.setOnClickListener(clickListenerAndroidViewViewOnClickListener);

            this.feedbackText.setOnClickListener(clickListenerAndroidViewViewOnClickListener);

            this.genderText.setOnClickListener(clickListenerAndroidViewViewOnClickListener);

            this.logoutText.setOnClickListener(clickListenerAndroidViewViewOnClickListener);

            this.shareText.setOnClickListener(clickListenerAndroidViewViewOnClickListener);

            this.signText.setOnClickListener(clickListenerAndroidViewViewOnClickListener);

            this.versionText.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
			
			this.aboutText.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
        }
    }
    public static UserCenterBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, null included, throws a RuntimeException naming the tag found.
        if (!"layout/activity_user_center_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
        return new UserCenterBinding(bindingComponent, view);
    }
}
