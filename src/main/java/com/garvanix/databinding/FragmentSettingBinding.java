/*
 * Holds typed references to each view that bind finds in the fragment_setting layout, so callers
 * reach those views through fields instead of repeated findViewById calls. Either inflate overload
 * inflates that layout and hands the new root to bind. bind can also be called directly on a view
 * that was inflated elsewhere. bind looks up each required ID beneath the root in a fixed order
 * and builds the object only when all of them are found; the first absent ID aborts with a
 * NullPointerException that names it. Fields never change after construction, and the root must be
 * a ScrollView because bind casts it to one.
 */
package com.garvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvanix.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Implements ViewBinding by returning the ScrollView from getRoot. The constructor is private, so
 * the static inflate and bind methods are the only ways to get an instance.
 */
public final class FragmentSettingBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which narrows the return type to ScrollView.
     * It is the view passed to bind, cast there once.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Each public final field below is set once in the constructor from a lookup in bind and is
     * non-null afterwards, because bind throws before construction if any lookup returns null.
     * Field types must match the view classes in the layout: the generic lookup result is cast on
     * assignment in bind, so changing a widget's class in the XML without changing its field here
     * gives a ClassCastException at bind time.
     */
    @NonNull
    public final ConstraintLayout aboutUsLayout;

    @NonNull
    public final AppCompatImageView arrow;

    @NonNull
    public final ConstraintLayout blockedLayout;

    @NonNull
    public final ConstraintLayout cardLayout;

    @NonNull
    public final ConstraintLayout chatLayout;

    /**
     * chatOn and emailOnNotification are typed SwitchCompat, so callers can read and set their
     * checked state without a cast. Both are required lookups like the containers around them.
     */
    @NonNull
    public final SwitchCompat chatOn;

    @NonNull
    public final SwitchCompat emailOnNotification;

    @NonNull
    public final ConstraintLayout helpLayout;

    @NonNull
    public final ConstraintLayout inviteLayout;

    @NonNull
    public final AppCompatImageView ivAboutUs;

    @NonNull
    public final AppCompatImageView ivBlock;

    @NonNull
    public final AppCompatImageView ivCard;

    @NonNull
    public final AppCompatImageView ivChat;

    @NonNull
    public final AppCompatImageView ivHelp;

    /**
     * ivIcon is the only field typed as RoundedImageView from the com.makeramen library. The
     * layout view with this ID must be that class or a subclass for the cast in bind to succeed.
     */
    @NonNull
    public final RoundedImageView ivIcon;

    @NonNull
    public final AppCompatImageView ivInvite;

    /**
     * Bound from R.id.iv_loc, not from an ID spelled like the field. Renaming either side needs
     * the lookup in bind changed to match.
     */
    @NonNull
    public final AppCompatImageView ivLoc;

    @NonNull
    public final AppCompatImageView ivLogout;

    @NonNull
    public final AppCompatImageView ivNotification;

    @NonNull
    public final AppCompatImageView ivPrivacy;

    @NonNull
    public final AppCompatImageView ivProfile;

    @NonNull
    public final AppCompatImageView ivRateUs;

    @NonNull
    public final AppCompatImageView ivSubscriptionCard;

    @NonNull
    public final AppCompatImageView ivTerms;

    @NonNull
    public final AppCompatImageView ivVerification;

    @NonNull
    public final AppCompatImageView ivwithdrawl;

    /**
     * Bound from R.id.ll_userData. As with ivLoc, the field name and the resource ID are spelled
     * differently.
     */
    @NonNull
    public final ConstraintLayout llUserData;

    @NonNull
    public final ConstraintLayout logoutLayout;

    @NonNull
    public final ConstraintLayout notificationLayout;

    @NonNull
    public final ConstraintLayout ppLayout;

    @NonNull
    public final ConstraintLayout profileLayout;

    /**
     * progressBarImage and yourProgressBarId are plain ProgressBar views. bind treats them as
     * required like every other field, so both must exist in the layout whatever their visibility.
     */
    @NonNull
    public final ProgressBar progressBarImage;

    @NonNull
    public final ConstraintLayout rateUsLayout;

    @NonNull
    public final ConstraintLayout securityLayout;

    @NonNull
    public final ConstraintLayout subscriptionLayout;

    @NonNull
    public final ConstraintLayout termsLayout;

    @NonNull
    public final AppCompatTextView tvAboutUsTitle;

    @NonNull
    public final AppCompatTextView tvBlockTitle;

    @NonNull
    public final AppCompatTextView tvCardTitle;

    @NonNull
    public final AppCompatTextView tvChatTitle;

    /**
     * tvCopyRight, tvDeleteAcount, tvVerificationDetail and tvVersionCode are declared as plain
     * TextView. The layout may use TextView or any subclass for these IDs, whereas the
     * AppCompatTextView fields need that class or a subclass of it.
     */
    @NonNull
    public final TextView tvCopyRight;

    @NonNull
    public final TextView tvDeleteAcount;

    @NonNull
    public final AppCompatTextView tvHelpTitle;

    @NonNull
    public final AppCompatTextView tvInvite;

    @NonNull
    public final AppCompatTextView tvLogoutTitle;

    @NonNull
    public final AppCompatTextView tvNotifiTitle;

    @NonNull
    public final AppCompatTextView tvPrivacyTitle;

    @NonNull
    public final AppCompatTextView tvProfession;

    @NonNull
    public final AppCompatTextView tvProfileGmail;

    @NonNull
    public final AppCompatTextView tvProfileName;

    @NonNull
    public final AppCompatTextView tvProfileTitle;

    @NonNull
    public final AppCompatTextView tvRateUsTitle;

    @NonNull
    public final AppCompatTextView tvSecurityTitle;

    @NonNull
    public final AppCompatTextView tvSubCardTitle;

    @NonNull
    public final AppCompatTextView tvTermsTitle;

    @NonNull
    public final AppCompatTextView tvVerification;

    @NonNull
    public final TextView tvVerificationDetail;

    @NonNull
    public final TextView tvVersionCode;

    @NonNull
    public final AppCompatTextView tvwithdrawl;

    @NonNull
    public final ConstraintLayout verificationLayout;

    /**
     * withdrawl is a ConstraintLayout, separate from the image ivwithdrawl and the text
     * tvwithdrawl. The three are found by three separate IDs.
     */
    @NonNull
    public final ConstraintLayout withdrawl;

    @NonNull
    public final ProgressBar yourProgressBarId;

    /**
     * Only stores references; it does no lookup and no null check of its own and relies on bind
     * having checked each argument. Its parameter order must match the argument list in bind's
     * final return. Many parameters share a type, so a swapped pair of ConstraintLayouts or text
     * views would still compile and quietly bind the wrong views.
     */
    private FragmentSettingBinding(@NonNull ScrollView rootView, @NonNull ConstraintLayout aboutUsLayout,
                                   @NonNull AppCompatImageView arrow, @NonNull ConstraintLayout blockedLayout, @NonNull ConstraintLayout cardLayout,
                                   @NonNull ConstraintLayout chatLayout, @NonNull SwitchCompat chatOn, @NonNull SwitchCompat emailOnNotification,
                                   @NonNull ConstraintLayout helpLayout, @NonNull ConstraintLayout inviteLayout,
                                   @NonNull AppCompatImageView ivAboutUs, @NonNull AppCompatImageView ivBlock, @NonNull AppCompatImageView ivCard,
                                   @NonNull AppCompatImageView ivChat, @NonNull AppCompatImageView ivHelp, @NonNull RoundedImageView ivIcon,
                                   @NonNull AppCompatImageView ivInvite, @NonNull AppCompatImageView ivLoc, @NonNull AppCompatImageView ivLogout,
                                   @NonNull AppCompatImageView ivNotification, @NonNull AppCompatImageView ivPrivacy,
                                   @NonNull AppCompatImageView ivProfile, @NonNull AppCompatImageView ivRateUs,
                                   @NonNull AppCompatImageView ivSubscriptionCard, @NonNull AppCompatImageView ivTerms,
                                   @NonNull AppCompatImageView ivVerification, @NonNull AppCompatImageView ivwithdrawl,
                                   @NonNull ConstraintLayout llUserData, @NonNull ConstraintLayout logoutLayout,
                                   @NonNull ConstraintLayout notificationLayout, @NonNull ConstraintLayout ppLayout,
                                   @NonNull ConstraintLayout profileLayout, @NonNull ProgressBar progressBarImage,
                                   @NonNull ConstraintLayout rateUsLayout, @NonNull ConstraintLayout securityLayout,
                                   @NonNull ConstraintLayout subscriptionLayout, @NonNull ConstraintLayout termsLayout,
                                   @NonNull AppCompatTextView tvAboutUsTitle, @NonNull AppCompatTextView tvBlockTitle,
                                   @NonNull AppCompatTextView tvCardTitle, @NonNull AppCompatTextView tvChatTitle, @NonNull TextView tvCopyRight,
                                   @NonNull TextView tvDeleteAcount, @NonNull AppCompatTextView tvHelpTitle, @NonNull AppCompatTextView tvInvite,
                                   @NonNull AppCompatTextView tvLogoutTitle, @NonNull AppCompatTextView tvNotifiTitle,
                                   @NonNull AppCompatTextView tvPrivacyTitle, @NonNull AppCompatTextView tvProfession,
                                   @NonNull AppCompatTextView tvProfileGmail, @NonNull AppCompatTextView tvProfileName,
                                   @NonNull AppCompatTextView tvProfileTitle, @NonNull AppCompatTextView tvRateUsTitle,
                                   @NonNull AppCompatTextView tvSecurityTitle, @NonNull AppCompatTextView tvSubCardTitle,
                                   @NonNull AppCompatTextView tvTermsTitle, @NonNull AppCompatTextView tvVerification,
                                   @NonNull TextView tvVerificationDetail, @NonNull TextView tvVersionCode,
                                   @NonNull AppCompatTextView tvwithdrawl, @NonNull ConstraintLayout verificationLayout,
                                   @NonNull ConstraintLayout withdrawl, @NonNull ProgressBar yourProgressBarId) {
        // The root is stored as the ScrollView that bind already cast, so getRoot returns it
        // without a further cast.
        this.rootView = rootView;
        this.aboutUsLayout = aboutUsLayout;
        this.arrow = arrow;
        this.blockedLayout = blockedLayout;
        this.cardLayout = cardLayout;
        this.chatLayout = chatLayout;
        this.chatOn = chatOn;
        this.emailOnNotification = emailOnNotification;
        this.helpLayout = helpLayout;
        this.inviteLayout = inviteLayout;
        this.ivAboutUs = ivAboutUs;
        this.ivBlock = ivBlock;
        this.ivCard = ivCard;
        this.ivChat = ivChat;
        this.ivHelp = ivHelp;
        this.ivIcon = ivIcon;
        this.ivInvite = ivInvite;
        this.ivLoc = ivLoc;
        this.ivLogout = ivLogout;
        this.ivNotification = ivNotification;
        this.ivPrivacy = ivPrivacy;
        this.ivProfile = ivProfile;
        this.ivRateUs = ivRateUs;
        this.ivSubscriptionCard = ivSubscriptionCard;
        this.ivTerms = ivTerms;
        this.ivVerification = ivVerification;
        this.ivwithdrawl = ivwithdrawl;
        this.llUserData = llUserData;
        this.logoutLayout = logoutLayout;
        this.notificationLayout = notificationLayout;
        this.ppLayout = ppLayout;
        this.profileLayout = profileLayout;
        this.progressBarImage = progressBarImage;
        this.rateUsLayout = rateUsLayout;
        this.securityLayout = securityLayout;
        this.subscriptionLayout = subscriptionLayout;
        this.termsLayout = termsLayout;
        this.tvAboutUsTitle = tvAboutUsTitle;
        this.tvBlockTitle = tvBlockTitle;
        this.tvCardTitle = tvCardTitle;
        this.tvChatTitle = tvChatTitle;
        this.tvCopyRight = tvCopyRight;
        this.tvDeleteAcount = tvDeleteAcount;
        this.tvHelpTitle = tvHelpTitle;
        this.tvInvite = tvInvite;
        this.tvLogoutTitle = tvLogoutTitle;
        this.tvNotifiTitle = tvNotifiTitle;
        this.tvPrivacyTitle = tvPrivacyTitle;
        this.tvProfession = tvProfession;
        this.tvProfileGmail = tvProfileGmail;
        this.tvProfileName = tvProfileName;
        this.tvProfileTitle = tvProfileTitle;
        this.tvRateUsTitle = tvRateUsTitle;
        this.tvSecurityTitle = tvSecurityTitle;
        this.tvSubCardTitle = tvSubCardTitle;
        this.tvTermsTitle = tvTermsTitle;
        this.tvVerification = tvVerification;
        this.tvVerificationDetail = tvVerificationDetail;
        this.tvVersionCode = tvVersionCode;
        this.tvwithdrawl = tvwithdrawl;
        this.verificationLayout = verificationLayout;
        this.withdrawl = withdrawl;
        this.yourProgressBarId = yourProgressBarId;
    }

    /**
     * Returns the view that bind received, typed as ScrollView, which narrows the View return type
     * declared by ViewBinding. The same instance comes back on every call.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. With a null parent the inflater has no container
     * from which to build LayoutParams for the root, so the root's layout_ attributes are not
     * applied until it is added to some parent.
     */
    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with parent null and attachToParent false. Passing true here would fail,
        // because the other overload calls addView on the parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Always passes false to the inflater and attaches by hand below. A non-null parent is
        // still passed so that the inflater can build matching LayoutParams for the root. With
        // false, the returned View is the inflated root itself rather than the parent, and that
        // root is what bind needs.
        View root = inflater.inflate(R.layout.fragment_setting, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it. The
        // view is added before binding, so a missing ID throws after the root is already inside
        // the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding the inflated root rather than the parent keeps the lookups scoped to this
        // layout's own views.
        return bind(root);
    }

    /**
     * Accepts any view, not only one produced by inflate, as long as it is a ScrollView holding
     * every required ID. It throws NullPointerException for the first missing ID, and
     * ClassCastException if the root or a found view has an unexpected class.
     */
    @NonNull
    public static FragmentSettingBinding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup. Because it is assigned before each lookup, after a
        // break it still names the view that was not found, and the message after the block relies
        // on that.
        int id;
        // Labeled block: each failed lookup breaks to the code just after the block, skipping the
        // constructor call. The success path ends in the return inside the block and the failure
        // path ends in the throw, with no flag and no nested ifs.
        missingId:
                {
                    // Lookups run in the order of the fields, and only the first missing view is
                    // reported. If both aboutUsLayout and arrow are absent, the message names
                    // aboutUsLayout alone; once that view is added back, the next run reports
                    // arrow.
                    id = R.id.aboutUsLayout;
                    // findChildViewById returns null when no view below rootView carries this ID.
                    // Its generic result is cast to the declared local type on assignment, which
                    // is where a type mismatch with the layout shows up.
                    ConstraintLayout aboutUsLayout = ViewBindings.findChildViewById(rootView, id);
                    if (aboutUsLayout == null) {
                        break missingId;
                    }

                    id = R.id.arrow;
                    AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
                    if (arrow == null) {
                        break missingId;
                    }

                    id = R.id.blockedLayout;
                    ConstraintLayout blockedLayout = ViewBindings.findChildViewById(rootView, id);
                    if (blockedLayout == null) {
                        break missingId;
                    }

                    id = R.id.cardLayout;
                    ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
                    if (cardLayout == null) {
                        break missingId;
                    }

                    id = R.id.chatLayout;
                    ConstraintLayout chatLayout = ViewBindings.findChildViewById(rootView, id);
                    if (chatLayout == null) {
                        break missingId;
                    }

                    // The two SwitchCompat lookups follow the same pattern. If either switch is
                    // removed from the layout, bind fails even though every other view is present.
                    id = R.id.chatOn;
                    SwitchCompat chatOn = ViewBindings.findChildViewById(rootView, id);
                    if (chatOn == null) {
                        break missingId;
                    }

                    id = R.id.emailOnNotification;
                    SwitchCompat emailOnNotification = ViewBindings.findChildViewById(rootView, id);
                    if (emailOnNotification == null) {
                        break missingId;
                    }

                    id = R.id.helpLayout;
                    ConstraintLayout helpLayout = ViewBindings.findChildViewById(rootView, id);
                    if (helpLayout == null) {
                        break missingId;
                    }

                    id = R.id.inviteLayout;
                    ConstraintLayout inviteLayout = ViewBindings.findChildViewById(rootView, id);
                    if (inviteLayout == null) {
                        break missingId;
                    }

                    id = R.id.ivAboutUs;
                    AppCompatImageView ivAboutUs = ViewBindings.findChildViewById(rootView, id);
                    if (ivAboutUs == null) {
                        break missingId;
                    }

                    id = R.id.ivBlock;
                    AppCompatImageView ivBlock = ViewBindings.findChildViewById(rootView, id);
                    if (ivBlock == null) {
                        break missingId;
                    }

                    id = R.id.ivCard;
                    AppCompatImageView ivCard = ViewBindings.findChildViewById(rootView, id);
                    if (ivCard == null) {
                        break missingId;
                    }

                    id = R.id.ivChat;
                    AppCompatImageView ivChat = ViewBindings.findChildViewById(rootView, id);
                    if (ivChat == null) {
                        break missingId;
                    }

                    id = R.id.ivHelp;
                    AppCompatImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
                    if (ivHelp == null) {
                        break missingId;
                    }

                    // The layout view with this ID must be a RoundedImageView or a subclass of it,
                    // or the cast on this assignment throws before the null check is reached.
                    id = R.id.ivIcon;
                    RoundedImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
                    if (ivIcon == null) {
                        break missingId;
                    }

                    id = R.id.ivInvite;
                    AppCompatImageView ivInvite = ViewBindings.findChildViewById(rootView, id);
                    if (ivInvite == null) {
                        break missingId;
                    }

                    // Uses R.id.iv_loc while the local and the field are named ivLoc, so searching
                    // the layout XML for ivLoc will not find this view.
                    id = R.id.iv_loc;
                    AppCompatImageView ivLoc = ViewBindings.findChildViewById(rootView, id);
                    if (ivLoc == null) {
                        break missingId;
                    }

                    id = R.id.ivLogout;
                    AppCompatImageView ivLogout = ViewBindings.findChildViewById(rootView, id);
                    if (ivLogout == null) {
                        break missingId;
                    }

                    id = R.id.ivNotification;
                    AppCompatImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
                    if (ivNotification == null) {
                        break missingId;
                    }

                    id = R.id.ivPrivacy;
                    AppCompatImageView ivPrivacy = ViewBindings.findChildViewById(rootView, id);
                    if (ivPrivacy == null) {
                        break missingId;
                    }

                    id = R.id.ivProfile;
                    AppCompatImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
                    if (ivProfile == null) {
                        break missingId;
                    }

                    id = R.id.ivRateUs;
                    AppCompatImageView ivRateUs = ViewBindings.findChildViewById(rootView, id);
                    if (ivRateUs == null) {
                        break missingId;
                    }

                    id = R.id.ivSubscriptionCard;
                    AppCompatImageView ivSubscriptionCard = ViewBindings.findChildViewById(rootView, id);
                    if (ivSubscriptionCard == null) {
                        break missingId;
                    }

                    id = R.id.ivTerms;
                    AppCompatImageView ivTerms = ViewBindings.findChildViewById(rootView, id);
                    if (ivTerms == null) {
                        break missingId;
                    }

                    id = R.id.ivVerification;
                    AppCompatImageView ivVerification = ViewBindings.findChildViewById(rootView, id);
                    if (ivVerification == null) {
                        break missingId;
                    }

                    id = R.id.ivwithdrawl;
                    AppCompatImageView ivwithdrawl = ViewBindings.findChildViewById(rootView, id);
                    if (ivwithdrawl == null) {
                        break missingId;
                    }

                    // Same mismatch as ivLoc: R.id.ll_userData feeds the local and field
                    // llUserData.
                    id = R.id.ll_userData;
                    ConstraintLayout llUserData = ViewBindings.findChildViewById(rootView, id);
                    if (llUserData == null) {
                        break missingId;
                    }

                    id = R.id.logoutLayout;
                    ConstraintLayout logoutLayout = ViewBindings.findChildViewById(rootView, id);
                    if (logoutLayout == null) {
                        break missingId;
                    }

                    id = R.id.notificationLayout;
                    ConstraintLayout notificationLayout = ViewBindings.findChildViewById(rootView, id);
                    if (notificationLayout == null) {
                        break missingId;
                    }

                    id = R.id.ppLayout;
                    ConstraintLayout ppLayout = ViewBindings.findChildViewById(rootView, id);
                    if (ppLayout == null) {
                        break missingId;
                    }

                    id = R.id.profileLayout;
                    ConstraintLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
                    if (profileLayout == null) {
                        break missingId;
                    }

                    id = R.id.progressBarImage;
                    ProgressBar progressBarImage = ViewBindings.findChildViewById(rootView, id);
                    if (progressBarImage == null) {
                        break missingId;
                    }

                    id = R.id.rateUsLayout;
                    ConstraintLayout rateUsLayout = ViewBindings.findChildViewById(rootView, id);
                    if (rateUsLayout == null) {
                        break missingId;
                    }

                    id = R.id.securityLayout;
                    ConstraintLayout securityLayout = ViewBindings.findChildViewById(rootView, id);
                    if (securityLayout == null) {
                        break missingId;
                    }

                    id = R.id.subscriptionLayout;
                    ConstraintLayout subscriptionLayout = ViewBindings.findChildViewById(rootView, id);
                    if (subscriptionLayout == null) {
                        break missingId;
                    }

                    id = R.id.termsLayout;
                    ConstraintLayout termsLayout = ViewBindings.findChildViewById(rootView, id);
                    if (termsLayout == null) {
                        break missingId;
                    }

                    id = R.id.tvAboutUsTitle;
                    AppCompatTextView tvAboutUsTitle = ViewBindings.findChildViewById(rootView, id);
                    if (tvAboutUsTitle == null) {
                        break missingId;
                    }

                    id = R.id.tvBlockTitle;
                    AppCompatTextView tvBlockTitle = ViewBindings.findChildViewById(rootView, id);
                    if (tvBlockTitle == null) {
                        break missingId;
                    }

                    id = R.id.tvCardTitle;
                    AppCompatTextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
                    if (tvCardTitle == null) {
                        break missingId;
                    }

                    id = R.id.tvChatTitle;
                    AppCompatTextView tvChatTitle = ViewBindings.findChildViewById(rootView, id);
                    if (tvChatTitle == null) {
                        break missingId;
                    }

                    // These plain TextView lookups accept any TextView subclass, including
                    // AppCompatTextView, so they are less strict about the layout than the lookups
                    // typed AppCompatTextView.
                    id = R.id.tvCopyRight;
                    TextView tvCopyRight = ViewBindings.findChildViewById(rootView, id);
                    if (tvCopyRight == null) {
                        break missingId;
                    }

                    id = R.id.tvDeleteAcount;
                    TextView tvDeleteAcount = ViewBindings.findChildViewById(rootView, id);
                    if (tvDeleteAcount == null) {
                        break missingId;
                    }

                    id = R.id.tvHelpTitle;
                    AppCompatTextView tvHelpTitle = ViewBindings.findChildViewById(rootView, id);
                    if (tvHelpTitle == null) {
                        break missingId;
                    }

                    id = R.id.tvInvite;
                    AppCompatTextView tvInvite = ViewBindings.findChildViewById(rootView, id);
                    if (tvInvite == null) {
                        break missingId;
                    }

                    id = R.id.tvLogoutTitle;
                    AppCompatTextView tvLogoutTitle = ViewBindings.findChildViewById(rootView, id);
                    if (tvLogoutTitle == null) {
                        break missingId;
                    }

                    id = R.id.tvNotifiTitle;
                    AppCompatTextView tvNotifiTitle = ViewBindings.findChildViewById(rootView, id);
                    if (tvNotifiTitle == null) {
                        break missingId;
                    }

                    id = R.id.tvPrivacyTitle;
                    AppCompatTextView tvPrivacyTitle = ViewBindings.findChildViewById(rootView, id);
                    if (tvPrivacyTitle == null) {
                        break missingId;
                    }

                    id = R.id.tvProfession;
                    AppCompatTextView tvProfession = ViewBindings.findChildViewById(rootView, id);
                    if (tvProfession == null) {
                        break missingId;
                    }

                    id = R.id.tvProfileGmail;
                    AppCompatTextView tvProfileGmail = ViewBindings.findChildViewById(rootView, id);
                    if (tvProfileGmail == null) {
                        break missingId;
                    }

                    id = R.id.tvProfileName;
                    AppCompatTextView tvProfileName = ViewBindings.findChildViewById(rootView, id);
                    if (tvProfileName == null) {
                        break missingId;
                    }

                    id = R.id.tvProfileTitle;
                    AppCompatTextView tvProfileTitle = ViewBindings.findChildViewById(rootView, id);
                    if (tvProfileTitle == null) {
                        break missingId;
                    }

                    id = R.id.tvRateUsTitle;
                    AppCompatTextView tvRateUsTitle = ViewBindings.findChildViewById(rootView, id);
                    if (tvRateUsTitle == null) {
                        break missingId;
                    }

                    id = R.id.tvSecurityTitle;
                    AppCompatTextView tvSecurityTitle = ViewBindings.findChildViewById(rootView, id);
                    if (tvSecurityTitle == null) {
                        break missingId;
                    }

                    id = R.id.tvSubCardTitle;
                    AppCompatTextView tvSubCardTitle = ViewBindings.findChildViewById(rootView, id);
                    if (tvSubCardTitle == null) {
                        break missingId;
                    }

                    id = R.id.tvTermsTitle;
                    AppCompatTextView tvTermsTitle = ViewBindings.findChildViewById(rootView, id);
                    if (tvTermsTitle == null) {
                        break missingId;
                    }

                    id = R.id.tvVerification;
                    AppCompatTextView tvVerification = ViewBindings.findChildViewById(rootView, id);
                    if (tvVerification == null) {
                        break missingId;
                    }

                    id = R.id.tvVerificationDetail;
                    TextView tvVerificationDetail = ViewBindings.findChildViewById(rootView, id);
                    if (tvVerificationDetail == null) {
                        break missingId;
                    }

                    id = R.id.tvVersionCode;
                    TextView tvVersionCode = ViewBindings.findChildViewById(rootView, id);
                    if (tvVersionCode == null) {
                        break missingId;
                    }

                    id = R.id.tvwithdrawl;
                    AppCompatTextView tvwithdrawl = ViewBindings.findChildViewById(rootView, id);
                    if (tvwithdrawl == null) {
                        break missingId;
                    }

                    id = R.id.verificationLayout;
                    ConstraintLayout verificationLayout = ViewBindings.findChildViewById(rootView, id);
                    if (verificationLayout == null) {
                        break missingId;
                    }

                    id = R.id.withdrawl;
                    ConstraintLayout withdrawl = ViewBindings.findChildViewById(rootView, id);
                    if (withdrawl == null) {
                        break missingId;
                    }

                    // Last lookup. Reaching the return below means every local above is non-null,
                    // which is what the @NonNull constructor parameters rely on.
                    id = R.id.yourProgressBarId;
                    ProgressBar yourProgressBarId = ViewBindings.findChildViewById(rootView, id);
                    if (yourProgressBarId == null) {
                        break missingId;
                    }

                    // The root is cast to ScrollView only after all child lookups succeed. A
                    // layout whose children are all present but whose root is another class
                    // therefore throws ClassCastException here instead of the missing-view
                    // exception.
                    return new FragmentSettingBinding((ScrollView) rootView, aboutUsLayout, arrow, blockedLayout,
                            cardLayout, chatLayout, chatOn, emailOnNotification, helpLayout, inviteLayout, ivAboutUs,
                            ivBlock, ivCard, ivChat, ivHelp, ivIcon, ivInvite, ivLoc, ivLogout, ivNotification,
                            ivPrivacy, ivProfile, ivRateUs, ivSubscriptionCard, ivTerms, ivVerification, ivwithdrawl,
                            llUserData, logoutLayout, notificationLayout, ppLayout, profileLayout, progressBarImage,
                            rateUsLayout, securityLayout, subscriptionLayout, termsLayout, tvAboutUsTitle,
                            tvBlockTitle, tvCardTitle, tvChatTitle, tvCopyRight, tvDeleteAcount, tvHelpTitle,
                            tvInvite, tvLogoutTitle, tvNotifiTitle, tvPrivacyTitle, tvProfession, tvProfileGmail,
                            tvProfileName, tvProfileTitle, tvRateUsTitle, tvSecurityTitle, tvSubCardTitle,
                            tvTermsTitle, tvVerification, tvVerificationDetail, tvVersionCode, tvwithdrawl,
                            verificationLayout, withdrawl, yourProgressBarId);
                }
        // Reached only through a break. getResourceName turns the numeric ID into a name of the
        // form package:type/entry, for example one ending in id/tvCopyRight when that lookup
        // failed, so the message names the layout view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so a caller that handles the missing-view case must
        // catch that type. No binding object is created, and the views found before the failure
        // are not returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
