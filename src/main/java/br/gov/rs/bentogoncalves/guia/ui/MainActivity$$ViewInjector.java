/*
 * Binds views of the main layout to eleven fields of a MainActivity target by resource id, and
 * makes four of those views call methods on the target when clicked. inject looks each id up
 * through the Finder, casts the view to the field's declared type and stores it, so it must run
 * after the target's layout exists. reset nulls the same eleven fields so the target no longer
 * holds the views.
 */
package br.gov.rs.bentogoncalves.guia.ui;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.gov.rs.bentogoncalves.guia.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MainActivity$$ViewInjector<T extends br.gov.rs.bentogoncalves.guia.ui.MainActivity> implements ButterKnife.Injector<T> {
  /**
   * Each lookup carries a description naming the field, and the bound method where there is one,
   * so an id that is missing or has the wrong view type fails with a message naming what could not
   * be bound. findRequiredView fails rather than leaving the field null.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is stored into its field before the
    // next lookup.
    View view;
    view = (View) finder.findRequiredView(source, R.id.drawer_layout, "field 'mDrawerLayout'");
    target.mDrawerLayout = (DrawerLayout) finder.castView(view, R.id.drawer_layout, "field 'mDrawerLayout'");
    view = (View) finder.findRequiredView(source, R.id.left_drawer_container, "field 'left_drawer_container'");
    target.left_drawer_container = (LinearLayout) finder.castView(view, R.id.left_drawer_container, "field 'left_drawer_container'");
    view = (View) finder.findRequiredView(source, R.id.left_drawer, "field 'leftMenuList'");
    target.leftMenuList = (ListView) finder.castView(view, R.id.left_drawer, "field 'leftMenuList'");
    view = (View) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = (ViewPager) finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = (View) finder.findRequiredView(source, R.id.content_frame, "field 'content_frame'");
    target.content_frame = (FrameLayout) finder.castView(view, R.id.content_frame, "field 'content_frame'");
    // The same view is both stored in the field and given the click listener, so the field and the
    // tap target are one object.
    view = (View) finder.findRequiredView(source, R.id.btSetLanguageLeft, "field 'btSetLanguageLeft' and method 'buttonLanguageTouched'");
    target.btSetLanguageLeft = (ImageView) finder.castView(view, R.id.btSetLanguageLeft, "field 'btSetLanguageLeft'");
    // The listener ignores its view argument and calls the handler on the captured final target,
    // so each click reaches the activity passed to this inject call.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.buttonLanguageTouched();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.menu_newsletter_descricao, "field 'menuNewsletterDesc' and method 'recebaNewsTouched'");
    target.menuNewsletterDesc = (TextView) finder.castView(view, R.id.menu_newsletter_descricao, "field 'menuNewsletterDesc'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.recebaNewsTouched();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.bannerHome, "field 'imageBanner' and method 'bannerTouched'");
    target.imageBanner = (ImageView) finder.castView(view, R.id.bannerHome, "field 'imageBanner'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.bannerTouched();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.bannerInterno, "field 'imageBannerInterno' and method 'bannerInternoTouched'");
    target.imageBannerInterno = (ImageView) finder.castView(view, R.id.bannerInterno, "field 'imageBannerInterno'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.bannerInternoTouched();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.bannerHomeContainer, "field 'bannerHomeContainer'");
    target.bannerHomeContainer = (RelativeLayout) finder.castView(view, R.id.bannerHomeContainer, "field 'bannerHomeContainer'");
    view = (View) finder.findRequiredView(source, R.id.seloPublicidade, "field 'publicidade'");
    target.publicidade = (ImageView) finder.castView(view, R.id.seloPublicidade, "field 'publicidade'");
  }

  /**
   * Only the fields are cleared; click listeners already set on the views are left in place.
   */
  @Override public void reset(T target) {
    target.mDrawerLayout = null;
    target.left_drawer_container = null;
    target.leftMenuList = null;
    target.viewPager = null;
    target.content_frame = null;
    target.btSetLanguageLeft = null;
    target.menuNewsletterDesc = null;
    target.imageBanner = null;
    target.imageBannerInterno = null;
    target.bannerHomeContainer = null;
    target.publicidade = null;
  }
}
