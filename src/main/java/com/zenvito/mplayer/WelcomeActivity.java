/*
 * Shows a three-page onboarding pager on the first launch and otherwise goes straight to
 * StartActivity. onCreate reads Session's first-launch flag; when onboarding is still due it goes
 * full screen, binds the layout, sets MyViewPagerAdapter over the layouts array and wires the
 * indicator and the two buttons. Skip, or Next on the last page, leaves only once MyPermission
 * reports the permission held; otherwise it asks for WRITE_EXTERNAL_STORAGE, and
 * onRequestPermissionsResult finishes the flow on a grant. launchHomeScreen is the single exit: it
 * clears the flag, starts StartActivity and finishes this activity.
 */
package com.zenvito.mplayer;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zenvito.mplayer.databinding.ActivityWelcomeBinding;
import com.zenvito.resources.constant.Constant;
import com.zenvito.utility.permission.MyPermission;

import java.util.Objects;

public class WelcomeActivity extends AppCompatActivity {

    /**
     * Slide layout ids, read by the adapter for its count and inflation and by the page listener
     * and Next button for their bounds; stays null when onCreate returns early.
     */
    private int[] layouts;
    private MyPermission permissions;
    private Session session;
    private ActivityWelcomeBinding rootBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        permissions = new MyPermission(this);

        session = new Session(this);
        // launchHomeScreen finishes this activity, so the slides are not built and Back from the
        // main screen leaves the app.
        if (!session.isFirstTimeLaunch()) {
            launchHomeScreen();
            return;
        }
        // Must run before setContentView below, because the window rejects feature requests once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // From API 30 the insets controller hides both status and navigation bars; older versions
        // fall back to the fullscreen window flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Objects.requireNonNull(getWindow().getDecorView().getWindowInsetsController()).hide(WindowInsets.Type.systemBars());
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        rootBinding = ActivityWelcomeBinding.inflate(getLayoutInflater());
        setContentView(rootBinding.getRoot());

        layouts = new int[]{
                R.layout.welcome_slide1,
                R.layout.welcome_slide2,
                R.layout.welcome_slide4};
        MyViewPagerAdapter myViewPagerAdapter = new MyViewPagerAdapter();
        rootBinding.viewPager.setAdapter(myViewPagerAdapter);
        rootBinding.viewPagerIndicator.setupWithViewPager(rootBinding.viewPager);
        rootBinding.viewPagerIndicator.addOnPageChangeListener(mOnPageChangeListener);

        // Skip never moves through the slides: it exits at once when the permission is already
        // held, or else starts the request and leaves the outcome to onRequestPermissionsResult.
        rootBinding.buttonSkip.setOnClickListener(v -> {
            if (permissions.checkPermission()) {
                launchHomeScreen();
            } else {
                String[] permission = new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE

                };
                permissions.requestPermission(permission, this);

            }

        });
        // getItem gives the index of the page after the current one. With three slides, on index 0
        // it returns 1 and the pager moves there; on index 2 it returns 3, which is not below 3,
        // so the permission check decides whether to leave.
        rootBinding.buttonNext.setOnClickListener(v -> {
            int current = getItem();
            if (current < layouts.length) {
                rootBinding.viewPager.setCurrentItem(current);
            } else {
                if (permissions.checkPermission()) {
                    launchHomeScreen();
                } else {
                    String[] permission = new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE

                    };
                    permissions.requestPermission(permission, this);


                }
            }
        });
    }

    private int getItem() {
        return rootBinding.viewPager.getCurrentItem() + 1;
    }

    private void launchHomeScreen() {
        // Cleared before starting the home screen so the next cold start skips onboarding.
        session.setFirstTimeLaunch(false);

        startActivity(new Intent(WelcomeActivity.this, StartActivity.class));
        finish();
    }

    /**
     * Skip is hidden on the last slide, so Next is the only way out there; on every other slide it
     * is shown again.
     */
    private final ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

            if (position == layouts.length - 1) {
                rootBinding.buttonNext.setText(getString(R.string.next));
                rootBinding.buttonSkip.setVisibility(View.GONE);
            } else {
                rootBinding.buttonNext.setText(getString(R.string.next));
                rootBinding.buttonSkip.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * A grant, judged by the first result only, finishes onboarding. A denial or an empty result
     * array keeps the first-launch flag set, so the slides come back on the next start.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case Constant.PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    launchHomeScreen();

                } else {
                    session.setFirstTimeLaunch(true);

                }
                break;
            default:
                break;
        }
    }


    /**
     * Each page's view is its own key: instantiateItem inflates the slide and adds it to the
     * container, isViewFromObject compares by identity, and destroyItem removes that same view.
     */
    public class MyViewPagerAdapter extends PagerAdapter {

        public MyViewPagerAdapter() {
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            // Inflated without attaching, so the container's layout params apply and the view is
            // added only once, by addView below.
            View view = layoutInflater.inflate(layouts[position], container, false);
            container.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            return layouts.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
        }
    }

}
