/*
 * Handles clicks on the user screen, with the type given at construction choosing the action. Type
 * 0 opens the login screen, and 1 opens singer subscriptions for a logged-in user but otherwise
 * shows the login dialog. Types 2, 3, 6 and 7 navigate to fixed destinations, 4 opens the app's
 * store page, 5 shares its store link, and any other value asks for logout confirmation. Each
 * action reads the activity or context from the fragment at click time, so the fragment must still
 * be attached.
 */
package app.ui.handlers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.solsazo.tygsmusic.R;
import com.solsazo.tygsmusic.ui.login.LoginActivity;
import com.solsazo.tygsmusic.ui.user.UserFragment;

import app.ui.listeners.MusicAlertDialog;
import navigation.CollectionUtils;

public final class UserFragmentClickListener implements View.OnClickListener {
    public final UserFragment fragment;
    /**
     * Selects the branch in onClick; values outside 0 to 7 fall through to the logout dialog.
     */
    public final int type;

    public UserFragmentClickListener(UserFragment fragment, int type) {
        this.type = type;
        switch (type) {
            default:
                this.fragment = fragment;
        }
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0: {
                Activity activity = fragment.requireActivity();
                activity.startActivity(new Intent(activity, LoginActivity.class));
                break;
            }
            case 1:
                // Checked on every click, so this branch follows the current login state rather
                // than the state at construction.
                if (fragment.getUserManager().isUserLoggedIn()) {
                    CollectionUtils.navigate(fragment.requireActivity(), R.id.action_to_singerSubscribeFragment, null);
                } else {
                    fragment.getUserManager().showLoginDialog(fragment.requireActivity());
                }
                break;
            case 2:
                CollectionUtils.navigate(fragment.requireActivity(), R.id.action_to_karaokeSaveFragment, null);
                break;
            case 3:
                CollectionUtils.navigate(fragment.requireActivity(), R.id.action_to_feedbackFragment, null);
                break;
            case 4: {
                // Open the app's page in the Play Store
                Context context = fragment.requireContext();
                // Any failure, such as no activity handling the market URI when the store app is
                // missing, is caught and printed, so the click then does nothing.
                try {
                    if (!TextUtils.isEmpty("com.solsazo.tygsmusic")) {
                        Uri uri = Uri.parse("market://details?id=" + "com.solsazo.tygsmusic");
                        Intent intent = new Intent("android.intent.action.VIEW", uri);
                        intent.setPackage("com.android.vending");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 5: {
                Context context = fragment.requireContext();
                // Sends the store URL as plain text through a system chooser titled "Share",
                // letting the user pick the target app.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT",
                        "https://play.google.com/store/apps/details?id=com.solsazo.tygsmusic");
                context.startActivity(Intent.createChooser(intent, "Share"));
                break;
            }
            case 6:
                CollectionUtils.navigate(fragment.requireActivity(), R.id.action_to_settingFragment, null);
                break;
            case 7:
                CollectionUtils.navigate(fragment.requireActivity(), R.id.action_to_userMessageFragment, null);
                break;
            default: {
                // Ask for confirmation before logging out
                MusicAlertDialog.Builder builder = new MusicAlertDialog.Builder(fragment.requireContext());
                builder.setMessage(fragment.requireContext().getString(R.string.dialog_logout));
                String okText = fragment.requireContext().getString(R.string.dialog_ok);
                builder.getOkText().setText(okText);
                String cancelText = fragment.requireContext().getString(R.string.dialog_cancel);
                builder.getCancelText().setText(cancelText);
                // Confirming hands the fragment to LogoutConfirmListener; cancelling uses one
                // shared listener instance.
                builder.setOkListener(new LogoutConfirmListener(fragment));
                builder.setCancelListener(LogoutCancelListener.INSTANCE);
                builder.create().show();
            }
        }
    }
}
