/*
 * Checks that SHttpUtil.Post calls OnFailure in two cases: when the reply body is not JSON, and
 * when the path has no route. A recording callback keeps which of its three methods ran. The test
 * blocks on await, which runs the app's main looper until some method has run.
 */
package com.dordafen.lib;

import static org.junit.Assert.assertEquals;

import com.dordafen.lib.models.ODataPage;
import com.dordafen.lib.utils.SHttpUtil;
import com.torlenex.k12study.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import server.StudyServer;

/** SHttpUtil against the stand-in: the failure paths that no job reaches. */
@RunWith(RobolectricTestRunner.class)
public class SHttpUtilTest {

    /** Records what the callback was told. */
    static class Rec<T> extends SHttpUtil.IHttpCallBack<T> {
        /**
         * Stays null until a callback arrives; await relies on that.
         */
        String how;

        @Override
        public void OnSuccess(String message, ODataPage page, T data) {
            how = "success";
        }

        @Override
        public void OnMoreSuccess(String message, ODataPage page, ArrayList<T> data) {
            how = "list";
        }

        @Override
        public void OnFailure(String message) {
            how = "failure";
        }

        Rec<T> await() {
            // waitFor gives up with an AssertionError after 10 s, so a callback that never comes
            // fails the test instead of hanging.
            TestSupport.waitFor("the reply", () -> how != null);
            return this;
        }
    }

    @Before
    public void setUp() {
        // Registered before each test; the route answers with an HTML page, which cannot be parsed
        // as JSON.
        StudyServer.start().on("/lib/plain.json", req -> "<html>busy</html>");
    }

    @Test
    public void aReplyThatIsNoJsonAndAMissingEndpointAreFailures() {
        Rec<Object> garbled = new Rec<>();
        SHttpUtil.Post(null, "/lib/plain.json", SHttpUtil.defaultParam(), Object.class, garbled);
        assertEquals("failure", garbled.await().how);

        Rec<Object> missing = new Rec<>();
        // No route is registered for this path, so the request itself fails.
        SHttpUtil.Post(null, "/lib/no-such.json", SHttpUtil.defaultParam(), Object.class, missing);
        assertEquals("failure", missing.await().how);
    }
}
