package com.brivirel.tan.tan;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brivirel.tan.tan.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import okhttp3.OkHttpClient;
import org.robolectric.android.controller.ActivityController;
import standin.ServiceStandIn;

/** Helpers for driving the app as a user does: start MainActivity, pick a tab, tap, follow the next screen. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @BeforeClass
    public static void startServer() {
        ServiceStandIn.start(Integer.getInteger("http.proxyPort", 18089));
    }

    protected static MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    protected static Fragment fragmentAt(MainActivity main, int index) {
        ViewPager pager = main.findViewById(R.id.view_pager);
        return (Fragment) pager.getAdapter().instantiateItem(pager, index);
    }

    /** Selects tab {@code index} and returns its fragment once its view is made. */
    protected static Fragment showTab(MainActivity main, int index) {
        ViewPager pager = main.findViewById(R.id.view_pager);
        pager.setCurrentItem(index, false);
        idle();
        return fragmentAt(main, index);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (HTTP answers arrive on other threads). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(25);
        }
        assertTrue("timed out", condition.call());
    }

    /** Taps row {@code position} of a list. */
    protected static void tapRow(RecyclerView rv, int position) {
        idle();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** The activity the given one started last, with the intent it was given. */
    protected static Intent nextStarted(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from) {
        Intent intent = nextStarted(from);
        assertTrue("nothing started", intent != null);
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T next = Robolectric.buildActivity(cls, intent).setup().get();
            idle();
            return next;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Starts the app, shows tab {@code tab}, lets {@code request} send a request there, leaves the app and only
     * then lets the (error page) answer come: the late answer must not crash the left screen.
     */
    protected static void leaveBeforeAnswer(int tab, int status, Consumer<View> request) throws Exception {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        try (ErrorPage page = new ErrorPage(status)) {
            request.accept(showTab(c.get(), tab).getView());
            c.pause().stop().destroy();
            page.answer();
        }
    }

    /**
     * A broken service: while it is open, every HTTP request goes to it instead of the stand-in and waits until
     * {@link #answer} (or {@link #open}), then gets {@code status} with an HTML error page.
     */
    protected static final class ErrorPage implements AutoCloseable {
        private final CountDownLatch gate = new CountDownLatch(1);
        private final String standInPort = System.getProperty("http.proxyPort");
        private final HttpServer server;

        ErrorPage(int status) throws Exception {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", ex -> {
                try {
                    gate.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                byte[] page = "<html><body>502 Bad Gateway</body></html>".getBytes(StandardCharsets.UTF_8);
                ex.sendResponseHeaders(status, page.length);
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(page);
                }
            });
            server.start();
            proxyTo(String.valueOf(server.getAddress().getPort()));
        }

        void open() {
            gate.countDown();
        }

        /** Lets every waiting request have its answer and runs what the answers post to the main thread. */
        void answer() throws Exception {
            open();
            waitFor(() -> client().dispatcher().runningCallsCount() == 0);
            idle();
        }

        @Override
        public void close() throws Exception {
            open();
            proxyTo(standInPort);
            server.stop(0);
        }

        /** Points the proxy setting at the port; pooled connections to the old one are dropped. */
        private static void proxyTo(String port) throws Exception {
            System.setProperty("http.proxyPort", port);
            client().connectionPool().evictAll();
        }

        private static OkHttpClient client() throws Exception {
            Field f = OkHttpUtils.class.getDeclaredField("CLIENT");
            f.setAccessible(true);
            return (OkHttpClient) f.get(null);
        }
    }
}
