/*
 * Runs the settings screen: a sound switch saved through AppPreferences, Google sign-in through
 * GSingIn and FirebaseAuth, backup and sync through FileManager, a task-status reset, rating
 * actions and a premium block. onCreateView builds the helpers, and onStart passes the current
 * Firebase user to initGSign. initGSign either shows the account layout and creates a FileManager,
 * or restores the login layout and drops it. A tap on the Google button by a premium user starts
 * the sign-in activity. Its result goes through onActivityResult, handleSignInResult and
 * firebaseAuthWithGoogle, then back into initGSign. The backup and sync handlers use fileManager,
 * which is set only while a user is signed in.
 */
package evening.power.club.eveningpower.view.welcome.fragment;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;

import evening.power.club.eveningpower.R;
import evening.power.club.eveningpower.animation.Animation;
import evening.power.club.eveningpower.controllers.FileManager;
import evening.power.club.eveningpower.controllers.GSingIn;
import evening.power.club.eveningpower.controllers.PremiumControl;
import evening.power.club.eveningpower.preferences.AppPreferences;
import evening.power.club.eveningpower.service.UpdateTaskService;
import evening.power.club.eveningpower.view.dialog.BedReviewDialog;

public class SettingsFragment extends Fragment implements CompoundButton.OnCheckedChangeListener {

    /**
     * Request code passed to startActivityForResult and matched in onActivityResult to pick out
     * the sign-in result.
     */
    private static final int RC_SIGN_IN = 1;
    private final String PRODUCT_ID = "premium_upd";


    @BindView(R.id.title_login)
    TextView titleLogin;
    @BindView(R.id.desc_login)
    TextView descLogin;
    @BindView(R.id.google_btn)
    Button googleBtn;


    @BindView(R.id.on_sound_switch)
    Switch soundSwitch;
    @BindView(R.id.sync_now_btn)
    Button suncNow;
    @BindView(R.id.backup_info_text)
    TextView bacupInfoTv;
    @BindView(R.id.progressBar)
    ProgressBar progress;
    /**
     * Account panel, shown while signed in and hidden while signed out.
     */
    @BindView(R.id.sing_layout)
    ConstraintLayout singLayout;
    /**
     * Login panel with the Google button, shown only while signed out.
     */
    @BindView(R.id.login_layout)
    ConstraintLayout loginLayout;
    @BindView(R.id.account_name)
    TextView userName;
    @BindView(R.id.account_email)
    TextView userEmail;
    @BindView(R.id.buy_btn)
    Button buyBtn;
    /**
     * Premium offer block; initPremium hides it for premium users.
     */
    @BindView(R.id.buy_premium_layout)
    ConstraintLayout premLayout;

    /**
     * Created by initGSign for a signed-in user and set to null on sign-out; the backup and sync
     * handlers call it directly.
     */
    private FileManager fileManager;
    /**
     * Provides the Google sign-in client used for both the sign-in intent and sign-out.
     */
    private GSingIn gManager;
    private FirebaseAuth mAuth;
    private AppPreferences appPreferences;
    /**
     * Taken from the inflated view in onCreateView; onClickRateGood reads the package name from
     * it.
     */
    private Context context;


    public SettingsFragment() {
    }

    /**
     * Returns the builder rather than a dialog so each caller can add its own buttons before
     * showing it.
     */
    private AlertDialog.Builder createDialog(String title, String desc) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(title);
        builder.setMessage(desc);
        return builder;
    }

    /**
     * Exchanges the Google ID token for a Firebase credential; null means no access token is
     * passed. If sign-in fails, the signed-out screen comes back, so the user can try again.
     */
    private void firebaseAuthWithGoogle(GoogleSignInAccount acct) {
        AuthCredential credential = GoogleAuthProvider.getCredential(acct.getIdToken(), null);
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            FirebaseUser user = mAuth.getCurrentUser();
                            initGSign(user);
                            // The signed-in branch of initGSign does not touch this button, so it
                            // is enabled here after a fresh successful sign-in.
                            suncNow.setEnabled(true);
                        } else {
                            initGSign(null);
                        }
                    }
                });
    }

    /**
     * getResult throws ApiException when sign-in failed or was cancelled; that case restores the
     * Google button. The success toast appears before the asynchronous Firebase sign-in finishes.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            firebaseAuthWithGoogle(account);
            Toast.makeText(getContext(), R.string.sucs_log_in_text, Toast.LENGTH_SHORT).show();

        } catch (ApiException e) {
            Log.d("myLog", "onPurchaseHistoryRestored");
            initGSign(null);
        }
    }

    /**
     * With a user, it fills in the account panel and builds a FileManager bound to that user, the
     * backup text and the progress bar. With null, it returns every sign-in control to its
     * signed-out state.
     */
    private void initGSign(FirebaseUser user) {
        if (user != null) {
            updateLogin(user);
            // A new FileManager replaces any previous one on every call, so each onStart with a
            // signed-in user builds a fresh instance.
            fileManager = new FileManager(getContext(), user, bacupInfoTv, progress);
            fileManager.getFileMeta();
        } else {
            fileManager = null;
            singLayout.setVisibility(View.GONE);
            suncNow.setEnabled(false);
            // Re-enables the button and restores its label, undoing the loading state that
            // onActivityResult set before the sign-in finished.
            googleBtn.setEnabled(true);
            googleBtn.setText(R.string.google_title_btn);
            loginLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only hides the block and never shows it again. It runs in onCreateView and on every resume,
     * so premium status gained while the screen was paused hides the block when the screen
     * returns.
     */
    private void initPremium() {
        PremiumControl control = new PremiumControl(getContext());
        if (control.isPremium()) {
            premLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Swaps the login panel for the account panel after writing the user's display name and email
     * into it.
     */
    private void updateLogin(FirebaseUser user) {
        String name = user.getDisplayName();
        String email = user.getEmail();
        userName.setText(name);
        userEmail.setText(email);
        loginLayout.setVisibility(View.GONE);
        singLayout.setVisibility(View.VISIBLE);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            // Only initGSign changes the button after this, on success or failure.
            googleBtn.setEnabled(false);
            googleBtn.setText(R.string.loading_entry);
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }

    public void onBillingError(int resultCode, @Nullable Throwable t) {
        Log.d("myLog", "onBillingError");
    }

    public void onBillingInitialized() {
        Log.d("myLog", "onBillingInitialized");
    }

    @OnClick(R.id.btn_update_task)
    void onCLickUpdate(View view) {
        Animation.fadeAnimation(view, view);
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getContext());
        builder.setPositiveButton(R.string.btn_text_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                UpdateTaskService.getInstance().reset(getContext());
                Toast.makeText(getContext(), R.string.successfully, Toast.LENGTH_SHORT).show();
                view.setEnabled(false);
            }
        });
        builder.setNegativeButton(R.string.btn_text_no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        });
        builder.setTitle(R.string.title_reset_task_status);
        builder.setMessage(R.string.message_reset_task_status);
        builder.show();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Both branches call switchSound, so the preference is flipped rather than set to
        // isChecked. For example, with a stored value of true the switch starts checked, and
        // unchecking it flips the value to false. Only the toast text depends on the new state.
        if (isChecked) {
            Toast.makeText(getContext(), R.string.sound_on_toast_text, Toast.LENGTH_SHORT).show();
            appPreferences.switchSound();
        } else {
            Toast.makeText(getContext(), R.string.sound_off_toast_text, Toast.LENGTH_SHORT).show();
            appPreferences.switchSound();
        }
    }

    @OnClick(R.id.backup_now_btn)
    void onClickBackup(View view) {
        Animation.fadeAnimation(view, view);
        // The OK action needs fileManager, which exists only while a user is signed in.
        createDialog(getString(R.string.title_dialog_backup), getString(R.string.desc_dialog_backup))
                .setPositiveButton(R.string.btn_text_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        fileManager.downloadFile();
                    }
                })
                .setNegativeButton(R.string.btn_text_no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .create().show();

    }

    @OnClick(R.id.google_btn)
    void onClickGoogle(View view) {
        // Sign-in is limited to premium users; anyone else gets the premium dialog with the
        // sign-in text instead of the Google flow.
        PremiumControl control = new PremiumControl(getContext(), this);
        if (control.isPremium()) {
            Animation.fadeAnimation(view, view);
            startActivityForResult(gManager.signInClient().getSignInIntent(), RC_SIGN_IN);
        } else {
            control.showDialog(getString(R.string.desc_prem_version_sing_in));
        }
    }

    @OnClick(R.id.buy_btn)
    void onClickPremium(View view) {
        Animation.fadeAnimation(view, view);
        // Only changes the button label; nothing else happens on this tap.
        buyBtn.setText(R.string.premium_chenge_btn);
    }

    @OnClick(R.id.btn_private_police)
    void onClickPrivatePolice() {
        // Opens the policy link with ACTION_VIEW through the host activity.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/sample_channel"));
        getActivity().startActivity(browserIntent);

    }

    @OnClick(R.id.rate_bed_btn)
    void onClickRateBed(View view) {
        Animation.fadeAnimation(view, view);
        DialogFragment dialog = new BedReviewDialog();
        dialog.show(getActivity().getSupportFragmentManager(), null);
    }

    @OnClick(R.id.rate_good_btn)
    void onClickRateGood(View view) {
        Animation.fadeAnimation(view, view);
        String blankLink = "market://details?id=";
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(blankLink + context.getPackageName()));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app store is installed to open the link.
        }
    }


    @OnClick(R.id.sing_out_btn)
    void onClickSignOut(View view) {
        Animation.fadeAnimation(view, view);
        createDialog(getString(R.string.title_dialog_singuot), getString(R.string.desc_dialog_singuot))
                .setPositiveButton(R.string.btn_text_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Signs out of both the Google client and Firebase. After mAuth.signOut
                        // the current user is null, so initGSign below takes the signed-out
                        // branch.
                        gManager.signInClient().signOut();
                        mAuth.signOut();
                        Toast.makeText(getContext(), R.string.sucs_sign_out, Toast.LENGTH_SHORT).show();
                        initGSign(mAuth.getCurrentUser());
                    }
                })
                .setNegativeButton(R.string.btn_text_no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .create().show();
    }

    @OnClick(R.id.sync_now_btn)
    void onClickSync(View view) {
        Animation.fadeAnimation(view, view);
        // Like backup, this needs the FileManager that exists only while signed in.
        fileManager.upload();
    }


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        ButterKnife.bind(this, view);
        appPreferences = new AppPreferences(getContext());
        // The stored value is applied before the listener is attached, so this initial setChecked
        // does not trigger switchSound.
        soundSwitch.setChecked(appPreferences.getSoundSettings());
        soundSwitch.setOnCheckedChangeListener(this);
        gManager = new GSingIn(getContext());
        // Must be set here, because onStart reads mAuth right after the view is created.
        mAuth = FirebaseAuth.getInstance();
        context = view.getContext();
        // Hides the premium block on first display; onResume repeats the check.
        initPremium();


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    public void onPurchaseHistoryRestored() {
        Log.d("myLog", "onPurchaseHistoryRestored");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecks premium status each time the screen returns to the foreground.
        initPremium();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Refreshes the sign-in panels every time the screen becomes visible, using whatever user
        // Firebase currently holds.
        initGSign(mAuth.getCurrentUser());
    }
}
