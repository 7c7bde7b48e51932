/*
 * Shows one randomly loaded sentence in every instance of this home-screen widget and turns taps
 * on it into configurable actions. A refresh, either from the system's onUpdate or from an
 * ACTION_WIDGET_CHANGED broadcast, picks a random configured category. It asks SentenceLoader for
 * a sentence, stores it as JSON under "SENTENCE_INFO", and rebinds the list view to
 * MyWidgetService. Taps come back as ACTION_CLICK broadcasts and are sorted into single and double
 * clicks with a 400 ms timer. That timer works through the static Constant.widgetClickCount and
 * Constant.widgetLastClickTime. The chosen action can open the details screen, request another
 * refresh, or copy the sentence stored by the last refresh.
 */
package com.teltevan.soulsoother.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.Constant;
import com.teltevan.soulsoother.common.PrefsHelper;
import com.teltevan.soulsoother.common.config.AppWidgetConfigStore;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.model.AppWidgetConfigInfo;
import com.teltevan.soulsoother.model.ClassifyInfo;
import com.teltevan.soulsoother.model.SentenceInfo;
import com.teltevan.soulsoother.ui.sentence.SentenceDetailsActivity;
import com.teltevan.soulsoother.util.ClipboardUtil;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.widget.classify.SentenceLoader;

import io.reactivex.Observable;

import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class DefaultAppWidget extends AppWidgetProvider {

    /**
     * 语句点击
     */
    public static final String ACTION_CLICK = "com.teltevan.soulsoother.click";
    /**
     * 组件数据变更(刷新语句)
     */
    public static final String ACTION_WIDGET_CHANGED = "com.teltevan.soulsoother.widget_changed";
    /**
     * Created lazily with layout_widget_1x1 in onUpdate and in the ACTION_WIDGET_CHANGED branch.
     * Both push methods dereference it, so they may only run after one of those paths has set it.
     */
    private RemoteViews remoteViews;

    /**
     * Used by onUpdate, so only the widget ids the system passed in are updated. The sentence is
     * saved first under the same "SENTENCE_INFO" key that the click handler later reads back.
     */
    private void pushSentenceToWidgets(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds, SentenceInfo sentenceInfo) {

        PrefsHelper.getInstance(context).putString("SENTENCE_INFO",
                JsonHelper.toJson(sentenceInfo));

        // Binds the list to MyWidgetService, whose factory supplies the list's rows.
        Intent intent = new Intent(context, MyWidgetService.class);
        remoteViews.setRemoteAdapter(R.id.listView, intent);

        Intent clickIntent = new Intent(context, DefaultAppWidget.class);
        clickIntent.setAction(ACTION_CLICK);

        // Request code 0 with FLAG_UPDATE_CURRENT gives one shared broadcast for all rows. It
        // serves as the template that each row's fill-in intent completes, and it returns to
        // onReceive as ACTION_CLICK.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setPendingIntentTemplate(R.id.listView, pendingIntent);

        // Makes the collection ask its factory for data again, so the newly stored sentence is
        // shown. updateAppWidget then delivers the adapter and click template.
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.listView);
        appWidgetManager.updateAppWidget(appWidgetIds, remoteViews);
    }

    /**
     * Same steps as pushSentenceToWidgets. It is used from ACTION_WIDGET_CHANGED, where the intent
     * carries no ids, so it looks up every id of this provider itself.
     */
    private void updateRemoteViews(Context context, SentenceInfo sentenceInfo) {

        PrefsHelper.getInstance(context).putString("SENTENCE_INFO",
                JsonHelper.toJson(sentenceInfo));

        Intent intent = new Intent(context, MyWidgetService.class);
        remoteViews.setRemoteAdapter(R.id.listView, intent);

        Intent clickIntent = new Intent(context, DefaultAppWidget.class);
        clickIntent.setAction(ACTION_CLICK);

        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setPendingIntentTemplate(R.id.listView, pendingIntent);

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName componentName = new ComponentName(context, DefaultAppWidget.class);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.listView);

        // Updating by ComponentName applies the views to every placed instance of this provider.
        appWidgetManager.updateAppWidget(componentName, remoteViews);
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
    }

    /**
     * Runs when the last instance is removed. Clearing the category list means later refreshes
     * load nothing until categories are saved again, because both refresh paths need a non-empty
     * list.
     */
    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);

        final AppWidgetConfigStore appWidgetConfigStore = AppWidgetConfigStore.getInstance(context);
        AppWidgetConfigInfo appWidgetConfigInfo = appWidgetConfigStore.get();
        appWidgetConfigInfo.setClassifyInfoList(null);
        appWidgetConfigStore.save(appWidgetConfigInfo);

    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
    }


    /**
     * 处理组件刷新以及单击、双击事件
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // The base class dispatches the standard widget broadcasts to onUpdate, onDeleted and the
        // other callbacks. The custom actions fall through to the checks below.
        super.onReceive(context, intent);

        String action = intent.getAction();
        if (action == null) {
            return;
        }

        if (action.equals(ACTION_WIDGET_CHANGED)) {
            AppWidgetConfigStore appWidgetConfigStore = AppWidgetConfigStore.getInstance(context);
            AppWidgetConfigInfo appWidgetConfigInfo = appWidgetConfigStore.get();

            final boolean autoRefresh = appWidgetConfigInfo.isAutoRefresh();
            // With auto-refresh off, only broadcasts with MANUAL_REFRESH=true get past this point.
            // The click actions of type 2 send those.
            if (!autoRefresh && !intent.getBooleanExtra("MANUAL_REFRESH", false)) {
                return;
            }

            UserSession userManager = UserSession.getInstance(context);

            if (remoteViews == null) {
                remoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_widget_1x1);
            }

            SentenceLoader sentenceLoader = new SentenceLoader(context);

            List<ClassifyInfo> classifyInfoList = appWidgetConfigInfo.getClassifyInfoList();
            // A null or empty list loads nothing, so the widget keeps showing its previous
            // sentence.
            if (classifyInfoList != null && classifyInfoList.size() > 0) {
                Random random = new Random();
                // nextInt(size) returns 0 to size-1. For example, with three categories the index
                // is 0, 1 or 2 with equal chance.
                int index = random.nextInt(classifyInfoList.size());
                ClassifyInfo classifyInfo = classifyInfoList.get(index);

                sentenceLoader.load(userManager.getUserId(), classifyInfo.getClassifyId(), sentenceInfo -> {
                    updateRemoteViews(context, sentenceInfo);
                });
            }


        } else if (action.equals(ACTION_CLICK)) {

            // Debounce, applied only when no click is pending. If the last handled click was
            // stamped at t=1000, a tap at t=1300 is dropped (300 < 400) and one at t=1450 goes on.
            // A second tap while a single click is pending skips this check and becomes a double
            // click.
            if (Constant.widgetClickCount == 0) {
                // 上次点击处理完成后400毫秒内的新点击不处理，防止误触发
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - Constant.widgetLastClickTime < 400) {
                    return;
                }
            }

            AppWidgetConfigStore appWidgetConfigStore = AppWidgetConfigStore.getInstance(context);
            AppWidgetConfigInfo appWidgetConfigInfo = appWidgetConfigStore.get();

            PrefsHelper preferenceStore = PrefsHelper.getInstance(context);
            // An empty value means no refresh has stored a sentence yet, so taps do nothing.
            String sentenceJson = preferenceStore.getString("SENTENCE_INFO", "");
            if (TextUtils.isEmpty(sentenceJson)) {
                return;
            }
            SentenceInfo sentenceInfo = new JsonHelper<SentenceInfo>() {
            }.jsonParser(sentenceJson);

            // The first tap makes the count 1 and starts the timer. A further tap before the timer
            // fires takes the else branch as a double click.
            Constant.widgetClickCount++;
            if (Constant.widgetClickCount == 1) {

                // Fires on the main thread after 400 ms. If the count is still 1, no second tap
                // came, so it is handled as a single click. If a double click has already reset
                // the count to 0, the timer does nothing.
                Observable.timer(400, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe((tick) -> {
                    if (Constant.widgetClickCount == 1) {
                        // Stamping the time here starts the 400 ms debounce window after a single
                        // click is handled.
                        Constant.widgetLastClickTime = System.currentTimeMillis();
                        Constant.widgetClickCount = 0;

                        int clickType = appWidgetConfigInfo.getClickType();
                        // Type 0 and any unknown value do nothing, because default shares case 0.
                        switch (clickType) {
                            default:
                            case 0: {

                                break;
                            }
                            case 1: {

                                //跳转到语句详情
                                Intent i = new Intent(context, SentenceDetailsActivity.class);
                                // putExtra with an object compiles only for a Serializable or
                                // Parcelable type, so SentenceInfo is one of those.
                                i.putExtra("SENTENCE_INFO", sentenceInfo);
                                i.putExtra("IS_SHOW_COLLECT", true);
                                i.putExtra("POSITION", 0);
                                // NEW_TASK is required because the activity is started from a
                                // receiver's context, not from an activity.
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(i);

                                break;
                            }
                            case 2: {

                                Intent intent2 = new Intent(ACTION_WIDGET_CHANGED);
                                // The explicit component delivers the refresh only to this
                                // provider. The extra lets it through even when auto-refresh is
                                // off.
                                intent2.setComponent(new ComponentName(context, DefaultAppWidget.class));
                                intent2.putExtra("MANUAL_REFRESH", true);
                                context.sendBroadcast(intent2);

                                break;
                            }
                            case 3: {

                                // Builds content plus attribution. Content "A", author "B" and
                                // book "C" give "A——B《C》". Author only gives "A——B", book only
                                // gives "A——《C》", and neither gives just "A".
                                StringBuilder sb = new StringBuilder();
                                sb.append(sentenceInfo.getSentenceContent());
                                if (sentenceInfo.getAuthorName() != null && sentenceInfo.getBookName() != null) {
                                    sb.append("——" + sentenceInfo.getAuthorName() + "《" + sentenceInfo.getBookName() + "》");
                                } else if (sentenceInfo.getAuthorName() != null) {
                                    sb.append("——" + sentenceInfo.getAuthorName());
                                } else if (sentenceInfo.getBookName() != null) {
                                    sb.append("——《" + sentenceInfo.getBookName() + "》");
                                }
                                // 复制内容到剪切板
                                ClipboardUtil.copyToClipboard(context, sb.toString());

                                break;
                            }
                        }
                    }
                });

            } else {
                // Resetting the count makes the pending timer's check fail, so the single-click
                // action never runs. Stamping the time also debounces a third tap within 400 ms.
                // For example, tap 3 at t+200 finds the count at 0 and is dropped.
                Constant.widgetClickCount = 0;
                Constant.widgetLastClickTime = System.currentTimeMillis();
                //执行双击操作
                int doubleClickType = appWidgetConfigInfo.getDoubleClickType();
                // Uses the same action codes as the single click, but reads them from the
                // double-click setting.
                switch (doubleClickType) {
                    default:
                    case 0: {
                        //关闭双击
                        break;
                    }
                    case 1: {

                        //跳转到语句详情
                        Intent i = new Intent(context, SentenceDetailsActivity.class);
                        i.putExtra("SENTENCE_INFO", sentenceInfo);
                        i.putExtra("IS_SHOW_COLLECT", true);
                        i.putExtra("POSITION", 0);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(i);

                        break;
                    }
                    case 2: {

                        Intent intent2 = new Intent(ACTION_WIDGET_CHANGED);
                        intent2.setComponent(new ComponentName(context, DefaultAppWidget.class));
                        intent2.putExtra("MANUAL_REFRESH", true);
                        context.sendBroadcast(intent2);

                        break;
                    }
                    case 3: {

                        StringBuilder sb = new StringBuilder();
                        sb.append(sentenceInfo.getSentenceContent());
                        if (sentenceInfo.getAuthorName() != null && sentenceInfo.getBookName() != null) {
                            sb.append("——" + sentenceInfo.getAuthorName() + "《" + sentenceInfo.getBookName() + "》");
                        } else if (sentenceInfo.getAuthorName() != null) {
                            sb.append("——" + sentenceInfo.getAuthorName());
                        } else if (sentenceInfo.getBookName() != null) {
                            sb.append("——《" + sentenceInfo.getBookName() + "》");
                        }
                        // 复制内容到剪切板
                        ClipboardUtil.copyToClipboard(context, sb.toString());

                        break;
                    }

                }

            }
        }
    }

    @Override
    public void onRestored(Context context, int[] oldWidgetIds, int[] newWidgetIds) {
        super.onRestored(context, oldWidgetIds, newWidgetIds);
    }

    /**
     * Unlike the broadcast path, this has no manual override: with auto-refresh off, system
     * updates change nothing.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        AppWidgetConfigStore appWidgetConfigStore = AppWidgetConfigStore.getInstance(context);
        AppWidgetConfigInfo appWidgetConfigInfo = appWidgetConfigStore.get();

        final boolean autoRefresh = appWidgetConfigInfo.isAutoRefresh();
        if (!autoRefresh) {
            return;
        }

        UserSession userManager = UserSession.getInstance(context);

        if (remoteViews == null) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_widget_1x1);
        }

        SentenceLoader sentenceLoader = new SentenceLoader(context);

        List<ClassifyInfo> classifyInfoList = appWidgetConfigInfo.getClassifyInfoList();
        if (classifyInfoList != null && classifyInfoList.size() > 0) {
            Random random = new Random();
            int index = random.nextInt(classifyInfoList.size());
            ClassifyInfo classifyInfo = classifyInfoList.get(index);

            // Only the ids passed to onUpdate are refreshed, through pushSentenceToWidgets.
            sentenceLoader.load(userManager.getUserId(), classifyInfo.getClassifyId(), sentenceInfo -> {
                pushSentenceToWidgets(context, appWidgetManager, appWidgetIds, sentenceInfo);
            });
        }


    }

}
