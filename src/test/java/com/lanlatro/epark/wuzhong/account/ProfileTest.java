/*
 * A Robolectric test of the profile screen. A signed-in user edits nickname, ID number, region,
 * gender and avatar, saves, and the result is read back from the server. UserInfoActivity is kept
 * under an ActivityController so that AccountSteps.forResult and answer can move it through the
 * lifecycle while each editing screen, or another app's screen, works and returns a result. The
 * checks after saving go through serverProfile, which queries the server with the app's own
 * session.
 */
package com.lanlatro.epark.wuzhong.account;

import static com.lanlatro.epark.wuzhong.account.AccountSteps.WAIT;
import static com.lanlatro.epark.wuzhong.account.AccountSteps.answer;
import static com.lanlatro.epark.wuzhong.account.AccountSteps.awaitToast;
import static com.lanlatro.epark.wuzhong.account.AccountSteps.chooseInSheet;
import static com.lanlatro.epark.wuzhong.account.AccountSteps.forResult;
import static com.lanlatro.epark.wuzhong.account.AccountSteps.serverProfile;
import static com.lanlatro.epark.wuzhong.account.AccountSteps.signedIn;
import static com.lanlatro.epark.wuzhong.account.AccountSteps.coveredBy;
import static com.lanlatro.epark.wuzhong.account.AccountSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.alibaba.sdk.android.oss.OSSClient;
import com.lanlatro.epark.wuzhong.AppDriver;
import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.ReplacementSetup;
import com.lanlatro.epark.wuzhong.ui.ModifyNicknameActivity;
import com.lanlatro.epark.wuzhong.ui.user.UserInfoActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.HistoryRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.Map;

/** A7 view and edit the profile: nickname, gender, region, ID number and avatar, saved to the server. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends ReplacementSetup {
    /**
     * The ID number the edit screen accepts; a differing number typed first is refused.
     */
    private static final String ID_NUMBER = "11010519491231002X";

    @Test
    public void editNicknameGenderIdNumberAndAvatarThenSave() throws Exception {
        String mobile = signedIn();
        assertEquals("the login keeps the account's region", "320506", Cache.getUser().getRegion_code());
        // Camera permission is granted up front, so the avatar flow is not stopped by a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        // setup runs create, start and resume. The controller is kept because forResult and answer
        // need it to pause, stop and restart the screen.
        ActivityController<UserInfoActivity> screen = Robolectric.buildActivity(UserInfoActivity.class).setup();
        UserInfoActivity info = screen.get();
        // For example, "13912345678" is shown as "139****5678".
        String masked = mobile.substring(0, 3) + "****" + mobile.substring(7);
        assertTrue("personal info loads", AppDriver.idleUntil(() -> masked.equals(text(info, R.id.phone_tv)), WAIT));
        // A new account's nickname is "用户" followed by the last four digits of its mobile.
        assertEquals("用户" + mobile.substring(7), text(info, R.id.tvNickName));

        AppDriver.click(info, R.id.rlNickName);
        // The nickname screen returns the typed name through its result; forResult asserts it
        // finished before handing the result back.
        forResult(screen, ModifyNicknameActivity.class, m -> {
            AppDriver.type(m, R.id.nick_name_et, "停车达人");
            AppDriver.click(m, R.id.btnFunction);
        });
        assertEquals("停车达人", text(info, R.id.tvNickName));

        AppDriver.click(info, R.id.rlIdentify);
        // The same edit screen is used for the ID number. The first number is refused with the
        // identify_verify toast and the screen stays open, so only the second number is returned.
        forResult(screen, ModifyNicknameActivity.class, m -> {
            AppDriver.type(m, R.id.nick_name_et, "110105194912310021");
            AppDriver.click(m, R.id.btnFunction);
            awaitToast(m.getString(R.string.identify_verify));
            assertFalse("an invalid ID number is not taken", m.isFinishing());
            AppDriver.type(m, R.id.nick_name_et, ID_NUMBER);
            AppDriver.click(m, R.id.btnFunction);
        });
        assertEquals(ID_NUMBER, text(info, R.id.tvIdentify));

        AppDriver.click(info, R.id.rlRegion);
        // Row 1 of the refreshable region list is tapped; that row is 姑苏区, as the next assertion
        // shows.
        forResult(screen, HistoryRecordActivity.class, regions -> AppDriver.tapRow(AppDriver.refreshableList(regions.findViewById(R.id.vLvShareParking)), 1));
        assertEquals("姑苏区", text(info, R.id.region_name));

        AppDriver.click(info, R.id.rlSex);
        // Gender is picked in a sheet dialog on the same screen, so no other screen is started.
        chooseInSheet("女");
        assertEquals("女", text(info, R.id.tvSex));

        // avatar: from the gallery, then the crop app; both answer as other apps would
        AppDriver.click(info, R.id.rlAvatar);
        chooseInSheet(info.getString(R.string.had_photo));
        // The gallery is started by ACTION_PICK and answered with an image content URI, as another
        // app would.
        answer(screen, coveredBy(screen, Intent.ACTION_PICK), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        // The screen then starts the crop action; its answer carries a 200 by 200 bitmap in the
        // "data" extra.
        answer(screen, coveredBy(screen, "com.android.camera.action.CROP"), Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));

        AppDriver.click(info, R.id.btnFunction);
        awaitToast("信息已成功更新!");
        // A successful save closes the profile screen.
        assertTrue(info.isFinishing());

        Map<String, String> held = serverProfile();
        assertEquals("停车达人", held.get("nikename"));
        // Choosing 女 is stored on the server as gender "2".
        assertEquals("2", held.get("gender"));
        assertEquals(ID_NUMBER, held.get("pid"));
        assertEquals("320508", held.get("region_code"));
        // After saving, the member name is empty both on the server and in the cached user.
        assertEquals("the member name is not the masked phone", "", held.get("name"));
        assertEquals("", Cache.getUser().getMemberName());
        String photo = held.get("photokey");
        assertFalse(photo.isEmpty());
        // The photo key names a file that the OSS replacement wrote under its storage directory.
        assertTrue("avatar stored by the OSS replacement", new File(OSSClient.storageDir(), photo).isFile());
    }
}
