/*
 * Shows a swipeable full-screen gallery of image URLs passed in the launching Intent, with a
 * caption and an "n/total" indicator that follow the selected page. onCreate first runs init to
 * set up the shared ImageLoader and the Frontia social-share component, then reads the extras,
 * wires a FragmentStatePagerAdapter, and tracks the 1-based pageIndex through the page-change
 * listener. The collection, comment, share and friend buttons pass pageIndex, the current URL and
 * the intent values to hook methods whose bodies are empty here, so a subclass must override them
 * for the buttons to act. The share overloads, redirect, showActions and opLogin are helpers for
 * such subclasses.
 */
package com.dalnera.xiaobao.page.gallery;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.frontia.Frontia;
import com.baidu.frontia.api.FrontiaAuthorization;
import com.baidu.frontia.api.FrontiaSocialShare;
import com.baidu.frontia.api.FrontiaSocialShareContent;
import com.baidu.frontia.api.FrontiaSocialShareListener;
import com.dalnera.xiaobao.common.Configuration;
import com.dalnera.xiaobao.common.Global;
import com.dalnera.xiaobao.common.Schema;
import com.dalnera.xiaobao.page.Page;
import com.dalnera.xiaobao.page.ShareListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Many members are public or non-final so that subclasses can override the button hooks and call
 * the helpers.
 */
public class ImagePagerActivity extends FragmentActivity {

    /**
     * Bundle key under which onSaveInstanceState stores the pager item, read back in onCreate.
     */
    private static final String STATE_POSITION  = "STATE_POSITION";

    public static final String EXTRA_IMAGE_URLS = "image_urls";
    public static final String EXTRA_IMAGE_TXTS = "image_txts";
    public static final String EXTRA_IMAGE_INDEX = "image_index";

    private HackyViewPager mPager;
    /**
     * Zero-based pager item to open, taken from EXTRA_IMAGE_INDEX unless a saved state overrides
     * it.
     */
    private int            pagerPosition;
    private String[] urls = null;
    /**
     * Captions that run parallel to urls; txts[i] is shown for urls[i], so it must be at least as
     * long as urls.
     */
    private String[] txts = null;
    
    private TextView indicator;
    private boolean showActions = false;
    
    private FrontiaSocialShare socialShare        = null;
    private FrontiaSocialShareContent shareContent = null;
    
    /**
     * sctotme, pltotme and sharetotme are int extras of the same names, passed unchanged to the
     * matching hooks; sctotme > 0 also switches the collection icon.
     */
    private int sctotme   = 0;
    private int pltotme   = 0;
    private int sharetotme=0;
    private int uid       = 0;
    private int id        = 0;
    private String url    = "";
    private String title  = "";
    /**
     * One-based index of the selected page, kept separately from the zero-based pagerPosition;
     * getCurrentImageUrl subtracts 1 to index urls.
     */
    private int pageIndex = 1;
    /**
     * Starts true, so the first showActions call slides the actions panel in.
     */
    private boolean isHidden = true;
    
    private void init() {
    	try {
    		// The same empty_photo drawable is used both for a null URI and for a failed load, and
    		// images are cached in memory and on disk.
    		DisplayImageOptions options = new DisplayImageOptions.Builder()
    			.showImageForEmptyUri(Schema.parse("res://drawable/empty_photo.png").getId())
    			.showImageOnFail(Schema.parse("res://drawable/empty_photo.png").getId())
    			.cacheInMemory(true)
    			.cacheOnDisc(true)
    			.build();
    		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
    			.defaultDisplayImageOptions(options)
    			.discCacheSize(10 * 1024 * 1024)
    			.discCacheFileCount(50)
    			.build();
    		// The loader is a process-wide singleton, so it is configured only once; later
    		// activities reuse the first configuration.
    		if(!ImageLoader.getInstance().isInited()) {
	    		ImageLoader.getInstance().init(config);
		    }
		    
		    // 初始化分享组件
		    socialShare = Frontia.getSocialShare();
		    // The Weibo, Qzone, QQ-friend and WeChat client ids come from Global properties;
		    // shareContent is created once and then refilled by every share call.
		    socialShare.setContext(this);
		    socialShare.setClientId(FrontiaAuthorization.MediaType.SINAWEIBO.toString(), Global.getProperty("social_share_sinaweibo_id"));
		    socialShare.setClientId(FrontiaAuthorization.MediaType.QZONE.toString(), Global.getProperty("social_share_qqzone_id"));
		    socialShare.setClientId(FrontiaAuthorization.MediaType.QQFRIEND.toString(), Global.getProperty("social_share_qqfriend_id"));
		    socialShare.setClientName(FrontiaAuthorization.MediaType.QQFRIEND.toString(), Global.getProperty("social_share_qqfriend_name"));
		    socialShare.setClientId(FrontiaAuthorization.MediaType.WEIXIN.toString(), Global.getProperty("social_share_weixin_id"));

		    
		    shareContent = new FrontiaSocialShareContent();

    	} catch(Exception ex) {
    		ex.printStackTrace();
    	}
    }
    
    /**
     * Fills the shared content with a text link and an image URI, then opens the share panel over
     * the decor view. Each Frontia outcome is forwarded to the matching ShareListener method, so
     * listener must be non-null. This relies on init having created socialShare and shareContent.
     */
    public final void share(final String title, final String content, final String url, final String img, final ShareListener listener) {
    	
    	shareContent.setTitle(title);
    	shareContent.setContent(content);
    	shareContent.setLinkUrl(url);
    	shareContent.setImageUri(Uri.parse(img));
    	
        socialShare.show(getWindow().getDecorView(), shareContent, FrontiaSocialShare.FrontiaTheme.DARK, 
        				new FrontiaSocialShareListener() {
			
			public void onSuccess() {
				listener.onSuccess();
			}
			
			public void onFailure(int errCode, String errMsg) {
				listener.onFailure(errCode, errMsg);
			}
			
			public void onCancel() {
				listener.onCancel();
			}
		});    	
    }

    /**
     * Same flow as the URI overload, but attaches the image as in-memory Bitmap data, as the share
     * button's onShare hook receives it.
     */
    public final void share(final String title, final String content, final String url, final Bitmap btm, final ShareListener listener) throws Exception {

    	shareContent.setTitle(title);
    	shareContent.setContent(content);
    	shareContent.setLinkUrl(url);
    	shareContent.setImageData(btm);
    	
        socialShare.show(getWindow().getDecorView(), shareContent, FrontiaSocialShare.FrontiaTheme.DARK, 
        				new FrontiaSocialShareListener() {
			
			public void onSuccess() {
				listener.onSuccess();
			}
			
			public void onFailure(int errCode, String errMsg) {
				listener.onFailure(errCode, errMsg);
			}
			
			public void onCancel() {
				listener.onCancel();
			}
		});    	
    }    
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	
    	// init must run before the share helpers or the click handlers are used, because it
    	// creates socialShare and shareContent and sets up ImageLoader.
    	init();
    	
    	try {

	        setContentView(Schema.parse("res://layout/image_detail_pager.xml").getId());
	
	        pagerPosition = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
	        urls          = getIntent().getStringArrayExtra(EXTRA_IMAGE_URLS);
	        txts          = getIntent().getStringArrayExtra(EXTRA_IMAGE_TXTS);
	        url           = (String)getIntent().getStringExtra("url");
	        sctotme       = getIntent().getIntExtra("sctotme", 0);
	        pltotme       = getIntent().getIntExtra("pltotme", 0);
	        sharetotme    = getIntent().getIntExtra("sharetotme", 0);
	        uid           = getIntent().getIntExtra("uid", 0);
	        id            = getIntent().getIntExtra("id", 0);
	        title         = getIntent().getStringExtra("title");
	        setTitle(getIntent().getStringExtra("title"));
	        showActions   = getIntent().getBooleanExtra("show_actions", false);
	        
	        mPager = (HackyViewPager)findViewById(Schema.parse("res://id/pager.id").getId());
	        
	        // The adapter receives the same urls array that getCurrentImageUrl indexes, so page
	        // positions and the array stay aligned.
	        ImagePagerAdapter mAdapter = new ImagePagerAdapter(getSupportFragmentManager(), urls);
	        mPager.setAdapter(mAdapter);
	
	        indicator = (TextView)findViewById(Schema.parse("res://id/indicator.id").getId());
	        
	        TextView tvw   = (TextView)findViewById(Schema.parse("res://id/description.id").getId());
	        // The caption and the indicator start at the first image, matching the initial
	        // pageIndex of 1.
	        tvw.setText(txts[0]);
	        
	        CharSequence text = "1" + "/" + mPager.getAdapter().getCount();
	        indicator.setText(text);
	        
	        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				
				public void onPageSelected(int arg0) {
					try {
						// Converts the zero-based position to one-based: with 5 URLs, selecting
						// position 2 shows "3/5", sets pageIndex to 3 and shows caption txts[2].
						CharSequence text = (arg0 + 1) + "/" + mPager.getAdapter().getCount();
						setCurrentPageIndex(arg0 + 1);
						indicator.setText(text);						
					} catch(Exception ex) {
						ex.printStackTrace();
					}
				}
				
				public void onPageScrolled(int arg0, float arg1, int arg2) {					
				}
				
				public void onPageScrollStateChanged(int arg0) {
				}
			});
	        
	        // A restored position from a configuration change takes priority over the index passed
	        // in the Intent.
	        if (savedInstanceState != null) {
	            pagerPosition = savedInstanceState.getInt(STATE_POSITION);
	
	        }

	        mPager.setCurrentItem(pagerPosition);
	
	        // 更新收藏图标
	        if(sctotme > 0) {
		        try {
		        	
		    	    ImageView iv = (ImageView)findViewById(Schema.parse("res://id/img_collection.id").getId());
		    	    iv.setImageResource(Schema.parse("res://drawable/footer_sc_sel.id").getId());
		        } catch(Exception e) {
		        	e.printStackTrace();
		        }
	        }
	        
	        findViewById(Schema.parse("res://id/collection.id").getId()).setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View target) {
					onCollection(getCurrentPageIndex(), getCurrentImageUrl(), sctotme, id, uid, url, title);	
				}
			});
	        
	        findViewById(Schema.parse("res://id/pl.id").getId()).setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View target) {
					onComment(getCurrentPageIndex(), getCurrentImageUrl(), pltotme, id, uid, url, title);
				}
			});
	        
	        findViewById(Schema.parse("res://id/share.id").getId()).setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View target) {
					
					// loadImageSync returns the bitmap before onShare is called. The caption
					// passed along is txts[pageIndex - 1], matching the page shown.
					Bitmap  bitmap = ImageLoader.getInstance().loadImageSync(getCurrentImageUrl());

                    onShare(getCurrentPageIndex(), bitmap, sharetotme, id, uid, url, title, txts[getCurrentPageIndex() - 1]);
				}
			});
	        
	        findViewById(Schema.parse("res://id/friend.id").getId()).setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View target) {
					// The full urls array is passed so the hook can use every image, not only the
					// current one.
					onFriend(getCurrentPageIndex(), getCurrentImageUrl(), id, uid, url, title, urls);
				}
			});

    	} catch(Exception ex) {
    		ex.printStackTrace();
    	}
    }
    
    public void tip(String title) {
    	Toast.makeText(ImagePagerActivity.this, title, Toast.LENGTH_LONG).show();
    }
    
    /**
     * Called by the page-change listener with a one-based index; the caption lookup uses index -
     * 1, and any exception from it is only printed.
     */
    public void setCurrentPageIndex(int index) {
    	pageIndex = index;
    	
    	try {
	    	TextView tv = (TextView)findViewById(Schema.parse("res://id/description.id").getId());
	    	tv.setText(txts[index - 1]);
    	} catch(Exception ex) {
    		ex.printStackTrace();
    	}
    }
    
    public int getCurrentPageIndex() {
    	// 当前的页码
    	return pageIndex;
    }
    
    public String getCurrentImageUrl() {
    	// pageIndex starts at 1
    	return urls[pageIndex - 1];
    }
    
    public void onCollection(final int index, final String url, final int totme, final int id, final int tuid, final String url2, final String title) {
    }
    
    public void onComment(final int index, final String url, final int totme, final int id, final int tuid, final String url2, final String title) {
    }
    
    public void onShare(final int index, final Bitmap bitemap, final int totme, final int id, final int tuid, final String url, final String title, final String text) {
    }

    public void onFriend(final int index, final String url, final int id, final int uid, final String url2, final String title, final String urls[]) {
    }
    
    /**
     * Tags the new activity's Intent with this class name under "__request_page__", the same key
     * opLogin uses, and optionally finishes this activity afterwards.
     */
    public void redirect(Class destPage, boolean finish) {
		Intent intent = new Intent(this, destPage);
		
		intent.putExtra("__request_page__", this.getClass().getName());
    	
		startActivity(intent);
		
		if(finish) {
			finish();
		}
	}

    /**
     * Does nothing unless the launching Intent set show_actions to true. Each call toggles the
     * panel: a hidden panel slides in and becomes VISIBLE, a shown panel slides out and becomes
     * GONE, then isHidden is inverted.
     */
    public void showActions() {
    	
    	if(showActions) {
    		try {
    			View  view =findViewById(Schema.parse("res://id/actions.id").getId());
    			
    			view.setAnimation(AnimationUtils.loadAnimation(this, isHidden ? Page.Transition.SLIDE_IN_BOTTOM : Page.Transition.SLIDE_OUT_BOTTOM));
    	    	view.setVisibility(isHidden ? View.VISIBLE : View.GONE);
    	    	
    			isHidden = !isHidden ? true : false;
    		} catch (Exception ex) {
    			ex.printStackTrace();
    		}    		
    	}
    }
    
    /**
     * Stores the zero-based current item, which onCreate restores into pagerPosition.
     */
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(STATE_POSITION, mPager.getCurrentItem());
    }
    
    public void opLogin(final int uid, final String url) {
        
        if(uid <= 0) {
        	try {
        		tip("请先登陆或注册账号");
	        	// 用户没登陆，不能进行操作
	        	Class page = Class.forName(Configuration.getInstance().getProperty("user_login_page"));
	        	Intent target = new Intent(this, page);
	        	Intent params = new Intent();
	        	
	        	params.putExtra("page-before-login", "page://com.dalnera.xiaobao.page.Gallery?url=" + url);
	        	
	    		if (params != null) {
	    			target.putExtras(params);
	    		}
	    		
				target.putExtra("__request_page__", this.getClass().getName());
	    		startActivity(target);
	    		
    			// Passing 0 for both animations opens the login page without a transition.
    			overridePendingTransition(0, 0);
	        } catch(Exception ex) {
	        	ex.printStackTrace();
	        }
        }
    }
        
    /**
     * FragmentStatePagerAdapter saves and destroys fragments for pages that move off screen, so a
     * large gallery does not keep every image fragment in memory.
     */
    private class ImagePagerAdapter extends FragmentStatePagerAdapter {

        public String[] fileList;

        public ImagePagerAdapter(FragmentManager fm, String[] fileList) {
            super(fm);
            this.fileList = fileList;
        }

        @Override
        public int getCount() {
            // A missing EXTRA_IMAGE_URLS array gives zero pages instead of throwing here.
            return fileList == null ? 0 : fileList.length;
        }

        @Override
        public Fragment getItem(int position) {
            // A new ImageDetailFragment is built for the URL at this zero-based position whenever
            // the pager asks for that page.
            String url = fileList[position];
            return ImageDetailFragment.newInstance(url);
        }

    }
    
}
