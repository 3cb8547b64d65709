package com.eltero.joker.indexPage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.eltero.MainApplication;
import com.eltero.R;
import com.eltero.joker.MainActivity;
import com.eltero.joker.urils.MajorActivity;

import java.util.ArrayList;

/**
 * Guide pager of three pages. The enter button shows only while the last page is the one at the
 * left edge.
 */
public class IndexsActivity extends MajorActivity {


    private ViewPager MainPageS;
    private MyPagerAdapter myPagerAdapter;

    private ArrayList<View> viewArrayList;
    private TextView tv_InMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置页面全屏
        setContentView(R.layout.main_pages);
        initView();
        // The guide is marked as seen as soon as it opens, not when enter is tapped.
        MainApplication.mSharedPreferences.saveIsGuide(true);
    }

    private void initView() {

        MainPageS=findViewById(R.id.MainPageS);
        tv_InMain=findViewById(R.id.tv_InMain);
        tv_InMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(IndexsActivity.this, MainActivity.class));
                finish();
            }
        });
        viewPagerNormalLookLike();
    }

    public void viewPagerNormalLookLike() {
        viewArrayList = new ArrayList<>();

        LayoutInflater inflater = LayoutInflater.from(this);
        // Each page is a separate inflation, because one View can have only one parent and cannot
        // sit in the pager twice. There is no parent here; the adapter adds the page to the
        // container.
        View view1 = inflater.inflate(R.layout.main_page, null, false);
        View view2 = inflater.inflate(R.layout.main_page, null, false);
        View view3 = inflater.inflate(R.layout.main_page, null, false);

        viewArrayList.add(view1);
        viewArrayList.add(view2);
        viewArrayList.add(view3);

        myPagerAdapter = new MyPagerAdapter(viewArrayList);
        MainPageS.setAdapter(myPagerAdapter);

        MainPageS.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the page at the left edge during a drag. The button therefore
                // appears only once page 2 is reached, and hides as soon as a drag back from it
                // starts.
                if(position==viewArrayList.size()-1){
                    tv_InMain.setVisibility(View.VISIBLE);
                }else{
                    tv_InMain.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public class MyPagerAdapter extends PagerAdapter {

        private ArrayList<View> viewLists;

        /**
         * With this constructor viewLists stays null and getCount throws.
         */
        public MyPagerAdapter() {
        }

        public MyPagerAdapter(ArrayList<View> viewLists) {
            this.viewLists = viewLists;
        }

        @Override
        public int getCount() {
            return viewLists.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            container.addView(viewLists.get(position));

            // The page view itself is the key object, which isViewFromObject matches by identity.
            return viewLists.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view stays in the list, so the same instance is added again when the page
            // returns.
            container.removeView(viewLists.get(position));
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
