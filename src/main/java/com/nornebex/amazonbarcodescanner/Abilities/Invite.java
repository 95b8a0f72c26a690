/*
 * Starts an app invitation from the scanner activity. The Google Play services invite screen is
 * built from string resources and launched for a result under the activity's REQUEST_INVITE code.
 * If no activity handles that intent, the code instead launches a plain-text share of the
 * invitation message and the Play Store web page, with the same request code.
 */
package com.nornebex.amazonbarcodescanner.Abilities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.nornebex.amazonbarcodescanner.Activities.BarcodeScannerActivity;
import com.nornebex.amazonbarcodescanner.R;
import com.google.android.gms.appinvite.AppInviteInvitation;

public class Invite {
    /**
     * Package-private activity reference, which also supplies the request code for both launches.
     */
    BarcodeScannerActivity mContext;

    public Invite(BarcodeScannerActivity activity) {
        mContext = activity;
    }

    public void showInviteDialog() {
        // Firebase App invitation
        try {
            // If Google Play Service SDK is installed, show invitation dialog and track events:
            Intent intent = new AppInviteInvitation.IntentBuilder(mContext.getString(R.string.invitation_title))
                    .setDeepLink(Uri.parse(mContext.getString(R.string.invitation_deep_link)))
                    .setMessage(mContext.getString(R.string.invitation_message))
                    .setEmailSubject(mContext.getString(R.string.invitation_emailsubject))
                    .setEmailHtmlContent(mContext.getString(R.string.invitation_email_html_content))
                    .build();
            // startActivityForResult returns the outcome to the activity's onActivityResult under
            // REQUEST_INVITE.
            mContext.startActivityForResult(intent, mContext.REQUEST_INVITE);

        } catch (ActivityNotFoundException legacyStuff) {
            // If Google Play Service SDK is not installed, just use traditional "share" function.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            // Built as the invitation message, a newline, then the Play Store web page for this
            // package.
            String inviteMessage = "";
            inviteMessage += mContext.getString(R.string.invitation_message);
            Uri inviteUri = Uri.parse("http://play.google.com/store/apps/details?id=" + mContext.getPackageName());
            inviteMessage += ("\n" + inviteUri);
            sendIntent.putExtra(Intent.EXTRA_TEXT, inviteMessage);
            sendIntent.setType("text/plain");
            // ACTION_SEND with the text/plain type lets the system offer any app that accepts
            // shared text.
            mContext.startActivityForResult(sendIntent, mContext.REQUEST_INVITE);
        }
    }
}
