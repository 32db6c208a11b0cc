/*
 * Runs BackendApi requests against BackendStandIn under Robolectric and checks the failure text
 * each one hands to its callback. setUp calls TestBackend.start, which points both base urls back
 * at BackendStandIn before every test, so a test that changes ApiUrls affects only itself. The
 * Reply holders capture each answer, and await idles the main looper until one arrives.
 */
package app.api;

import static org.junit.Assert.assertEquals;

import com.garnevex.ysb.R;
import com.garnevex.ysb.TestBackend;
import com.garnevex.ysb.app.YSBApplication;
import com.garnevex.ysb.model.BaseModel;
import com.garnevex.ysb.model.login.CodePicModel;
import com.garnevex.ysb.model.main.BannerListModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

import app.callback.ApiCallback;
import app.config.ApiUrls;
import backend.BackendStandIn;

/** How BackendApi's calls report a wrong SMS code, no connection, a bad answer and a missing file. */
@RunWith(RobolectricTestRunner.class)
public class BackendApiTest {

    private YSBApplication app;

    @Before
    public void setUp() {
        TestBackend.start();
        app = YSBApplication.getInstance();
    }

    @Test
    public void aWrongSmsCodeFailsWithTheServersMessage() {
        String mobile = "13911110000";
        Reply<CodePicModel> pic = new Reply<>();
        BackendApi.getCodePic(app, mobile, pic);
        // The picture key and the picture answer from BackendStandIn are both needed so that the
        // SMS code is really sent before the login attempt.
        String key = pic.await().value.getData().getKey();
        Reply<BaseModel> sent = new Reply<>();
        BackendApi.sendSmsCode(app, mobile, BackendStandIn.picCodeSentTo(mobile), key, sent);
        sent.await();

        // Picks a code that surely differs from the one sent: "111111" if the sent code is
        // "000000", otherwise "000000".
        String wrong = BackendStandIn.smsCodeSentTo(mobile).equals("000000") ? "111111" : "000000";
        Reply<String> login = new Reply<>();
        BackendApi.loginBySms(app, mobile, wrong, login);
        assertEquals("短信验证码错误", login.await().failure);
        // A failed login must not store a token; the empty token is what the app holds after the
        // failure.
        assertEquals("", app.userPrefs.getToken());
    }

    @Test
    public void noConnectionGivesTheNetworkError() throws IOException {
        // The socket is bound to a free port and then closed, so nothing listens there and the
        // request is refused.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            ApiUrls.apiBaseUrl = "http://127.0.0.1:" + closed.getLocalPort() + "/gw92";
        }
        Reply<CodePicModel> pic = new Reply<>();
        BackendApi.getCodePic(app, "13911110001", pic);
        assertEquals(app.getString(R.string.api_net_error), pic.await().failure);
    }

    @Test
    public void anAnswerThatDoesNotParseGivesTheDataError() {
        // Writes a word into the first banner's id. The test expects BannerListModel parsing of
        // the reply to fail with the data error.
        BackendStandIn.catalog().getJSONArray("banners").getJSONObject(0).put("id", "first");
        try {
            Reply<BannerListModel> banners = new Reply<>();
            BackendApi.getBannerList(app, "1", banners);
            assertEquals(app.getString(R.string.api_back_error), banners.await().failure);

            ApiUrls.apiBaseUrl = ApiUrls.creditBaseUrl + "img"; // its paths answer a picture
            Reply<Boolean> filePrefix = new Reply<>();
            BackendApi.getFileUrl(app, filePrefix);
            assertEquals(app.getString(R.string.api_back_error), filePrefix.await().failure);
        } finally {
            // The catalog is shared across tests, so it is restored even when an assertion fails.
            BackendStandIn.reset();
        }
    }

    @Test
    public void aMissingFileFailsTheDownload() {
        Reply<String> download = new Reply<>();
        // The path names a file that BackendStandIn does not serve.
        BackendApi.downloadFile(app, ApiUrls.creditBaseUrl + "files/none.pdf", download);
        assertEquals("下载失败", download.await().failure);
    }

    /**
     * Collects a single answer. done is set by either method and is the condition await waits on.
     */
    private static class Reply<T> implements ApiCallback<T> {
        T value;
        String failure;
        boolean done;

        @Override
        public void onSuccess(T t) {
            value = t;
            done = true;
        }

        @Override
        public void onFailure(String errorMsg) {
            failure = errorMsg;
            done = true;
        }

        /**
         * Returns the holder itself so a test can read value or failure directly after the wait.
         */
        Reply<T> await() {
            TestBackend.await(() -> done);
            return this;
        }
    }
}
