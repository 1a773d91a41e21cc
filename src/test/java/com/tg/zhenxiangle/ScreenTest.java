package com.tg.zhenxiangle;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Base of the tests that open screens: the backend stand-in re-seeded before each, its screens closed after. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    @Before
    public void seed() {
        // Reset before each test, so no test depends on data another one changed.
        TestBackend.reset();
    }

    /** Closes the screens a test opened, so none hears the next test's events. */
    @After
    public void close() {
        MineTab.closeAll();
    }
}
