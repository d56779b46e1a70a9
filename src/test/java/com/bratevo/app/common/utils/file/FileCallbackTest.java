package com.bratevo.app.common.utils.file;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Tests FileCallback without any network by calling onResponse directly with Retrofit responses
 * built by hand and a null Call. The anonymous callback stores what reaches its hooks in the
 * fields: the written file, the last progress pair, or the failure. waitForResult polls the main
 * looper until success or failure arrives. The target is tmp/sub/a.bin, and the test never creates
 * sub, so a success also shows that the callback creates the missing directory.
 */
@RunWith(RobolectricTestRunner.class)
public class FileCallbackTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File written;
    private Throwable failure;
    /**
     * Last values passed to onLoading; the success test expects both to end at the body length.
     */
    private long loaded, total;

    private FileCallback callback(File dir) {
        // Only the path is built here; the sub directory does not exist until the callback makes
        // it.
        return new FileCallback(new File(dir, "sub").getPath(), "a.bin") {
            @Override
            public void onSuccess(File file) {
                written = file;
            }

            @Override
            public void onLoading(long progress, long t) {
                loaded = progress;
                total = t;
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                failure = t;
            }
        };
    }

    private void waitForResult() throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        // Stops on either outcome, or after 10 s. The extra idle afterwards runs anything still
        // queued on the main thread, such as a late progress report, before the assertions read
        // the fields.
        while (written == null && failure == null && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void writesTheBodyAndReportsProgress() throws Exception {
        // The (byte) cast wraps i into -128..127, so the 20,000 bytes form a repeating 256-byte
        // pattern. Any shifted or missing chunk then shows up in the array comparison.
        byte[] bytes = new byte[20_000];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) i;
        }
        // Wrapped in FileResponseBody before it reaches the callback. The test expects both loaded
        // and total to reach 20,000 through it.
        ResponseBody body = new FileResponseBody(ResponseBody.create(MediaType.parse("application/octet-stream"), bytes));
        callback(tmp.getRoot()).onResponse(null, Response.success(body));
        waitForResult();

        assertNull(failure);
        assertEquals(new File(tmp.getRoot(), "sub/a.bin"), written);
        assertArrayEquals(bytes, Files.readAllBytes(written.toPath()));
        assertEquals(bytes.length, loaded);
        assertEquals(bytes.length, total);
    }

    @Test
    public void errorResponseFailsAndWritesNothing() throws Exception {
        // A 404 error response must reach onFailure and leave no file on disk.
        callback(tmp.getRoot()).onResponse(null,
                Response.error(404, ResponseBody.create(MediaType.parse("text/plain"), "missing")));
        waitForResult();

        assertNull(written);
        // The failure message holds the status as "HTTP 404".
        assertEquals("HTTP 404", failure.getMessage());
        assertFalse(new File(tmp.getRoot(), "sub/a.bin").exists());
    }
}
