package com.bratevo.app.yuanqi.ui.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bratevo.app.common.model.Model3dBean;
import com.bratevo.app.common.model.http.HttpResponseModel;
import com.bratevo.app.common.net.RetrofitManager;
import com.bratevo.app.common.net.calllback.DefaultHttpSubscriber;
import com.bratevo.app.common.net.calllback.RequestCallBack;
import com.bratevo.app.yuanqi.ui.bean.ClassRightBean;
import com.bratevo.app.yuanqi.ui.bean.PageResponseBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import server.StubServer;

/**
 * The stub API server from stubs/server, reached through the app's RetrofitManager and
 * DefaultHttpSubscriber: a paged list, a lock read back, an unknown id.
 */
@RunWith(RobolectricTestRunner.class)
public class StubServerTest {

    private StubServer server;
    private ApisInterface api;
    private Object data;
    private String error;

    @Before
    public void setUp() throws Exception {
        server = new StubServer();
        server.start(0);
        System.setProperty("yuanqi.server", "http://127.0.0.1:" + server.getPort());
        api = RetrofitManager.getInstance().getApiService(ApisInterface.class);
    }

    @After
    public void tearDown() {
        System.clearProperty("yuanqi.server");
        server.stop();
    }

    /** Runs the call (the RxJava 1 adapter answers on this thread) and keeps data or the error. */
    private <T extends HttpResponseModel> void call(Observable<T> observable) {
        data = null;
        error = null;
        observable.subscribe(new DefaultHttpSubscriber<>(new RequestCallBack<T>() {
            @Override
            public void onSuccess(T model) {
                data = model.getData();
            }

            @Override
            public void onError(int code, String msg) {
                error = code + " " + msg;
            }
        }));
    }

    private static List<Integer> ids(List<Model3dBean> items) {
        List<Integer> ids = new ArrayList<>();
        for (Model3dBean item : items) {
            ids.add(item.getId());
        }
        return ids;
    }

    @Test
    public void pagesASubColumn() {
        call(api.loadM3dByTypeId(31, 2, 2));
        ClassRightBean page = (ClassRightBean) data;
        assertEquals("[12, 13]", ids(page.getContent()).toString());
        assertEquals(Integer.valueOf(5), page.getTotalElements());
        assertEquals(3, page.getTotalPages());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void lockedModelReadsUnlockedAfterLock() {
        call(api.model3D(1, 10));
        assertEquals(1, ((PageResponseBean<Model3dBean>) data).getRecords().get(1).getLocked());
        call(api.lockModel3D(8));
        assertNull(error);
        call(api.model3D(1, 10));
        Model3dBean model = ((PageResponseBean<Model3dBean>) data).getRecords().get(1);
        assertEquals(8, model.getId());
        assertEquals(0, model.getLocked());
    }

    @Test
    public void unknownIdIsAnError() {
        call(api.loadRollById(99));
        assertNull(data);
        assertEquals("404 no entry 99 in items", error);
    }
}
