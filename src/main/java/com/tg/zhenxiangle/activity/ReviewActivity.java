/*
 * Runs a review screen where the user uploads one screenshot to Alibaba OSS, submits it for
 * review, and sees past review records and the group list. init registers for EventBus, sets up
 * LoadSir and the two lists, and requests the review list and group list through HttpHelper.
 * Results come back through the HttpCallbackListener methods. The upload button first starts OSS
 * setup on TaskQueueThread; the EventBus handler sets isinit, which gates the image picker. A
 * picked image is uploaded on the same queue, and progress and the final response reach
 * updateHandler, which stores the result in img. Commit sends img; leaving before a successful
 * commit schedules deletion of img from OSS.
 */
package com.tg.zhenxiangle.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadSir;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.tg.zhenxiangle.R;
import com.tg.zhenxiangle.activity.base.BaseActivity;
import com.tg.zhenxiangle.adapter.GroupAdapter;
import com.tg.zhenxiangle.adapter.ReviewAdapter;
import com.tg.zhenxiangle.customview.CustomListView;
import com.tg.zhenxiangle.customview.LableIndexUI;
import com.tg.zhenxiangle.customview.dialog.LoadView;
import com.tg.zhenxiangle.http.HttpHelper;
import com.tg.zhenxiangle.http.api.Apis;
import com.tg.zhenxiangle.http.api.RequestCode;
import com.tg.zhenxiangle.http.api.ResultCode;
import com.tg.zhenxiangle.http.core.HttpCallbackListener;
import com.tg.zhenxiangle.http.core.RequestInfo;
import com.tg.zhenxiangle.model.base.BaseResponse;
import com.tg.zhenxiangle.model.bean.Group;
import com.tg.zhenxiangle.model.bean.ImageUpdate;
import com.tg.zhenxiangle.model.bean.PhotoChoose;
import com.tg.zhenxiangle.model.bean.Review;
import com.tg.zhenxiangle.util.CommonUtil;
import com.tg.zhenxiangle.util.DisplayImageUtil;
import com.tg.zhenxiangle.util.ScreenUtils;
import com.tg.zhenxiangle.util.fastclick.AspectTest;
import com.tg.zhenxiangle.util.fastclick.NoDoubleClickUtils;
import com.tg.zhenxiangle.util.handler.MessageEvent;
import com.tg.zhenxiangle.util.json.JsonTools;
import com.tg.zhenxiangle.util.loadpage.ErrorCallback;
import com.tg.zhenxiangle.util.loadpage.LoadingCallback;
import com.tg.zhenxiangle.util.loadpage.TimeoutCallback;
import com.tg.zhenxiangle.util.oss.OSSAlibaba;
import com.tg.zhenxiangle.util.taskqueue.TaskQueueThread;

import indi.liyi.viewer.ImageLoader;
import indi.liyi.viewer.ImageViewer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReviewActivity extends BaseActivity
implements HttpCallbackListener,View.OnClickListener, Callback.OnReloadListener{
	/**
	 * The activity itself, used as the context for toasts, adapters, dialogs and HTTP requests.
	 */
	private Context mContext;
	/**
	 * Review records from the list request; onSuccess replaces this list instead of appending to
	 * it, and lookPhoto treats its items as Review.
	 */
	private List listData = new ArrayList();
	private List listGroup = new ArrayList();
	/**
	 * The upload/commit header added to lvReview; onSuccess looks up llyt_head_review_isshow
	 * inside it.
	 */
	private View headView;
	/**
	 * Becomes true only after the commit request succeeds; both exit paths skip deleting the
	 * uploaded image once it is set.
	 */
	private boolean isCommitReview;

	@BindView(R.id.common_head_title)
	TextView tv_title;
	@BindView(R.id.common_head_left)
	RelativeLayout rlytBack;

	@BindView(R.id.imagePreivew)
	ImageViewer imagePreivew;

	@BindView(R.id.lv_review)
	CustomListView lvReview;
	/**
	 * Looked up with findViewById in initHead, because it has no ButterKnife binding.
	 */
	private CustomListView lvReviewGroup;


	/**
	 * tvUpdate is both the upload button and, after an upload, the holder of the uploaded image as
	 * its background.
	 */
	TextView tvUpdate,tvCommit;
	ProgressBar progressBar;
	ImageView ivDelete;
	/**
	 * Message codes for updateHandler: UPDATE carries a percentage that the handler reads from
	 * arg1, and UPDATE_OVER carries the upload BaseResponse in obj.
	 */
	private final static int UPDATE = 1;
	private final static int UPDATE_OVER = 2;
	private LoadView loadView;

	private ReviewAdapter reviewAdapter;
	private GroupAdapter groupAdapter;
	/**
	 * The uploaded image, or null when there is none; set on UPDATE_OVER and cleared by the delete
	 * button.
	 */
	private ImageUpdate img;


	private Handler updateHandler;

	/**
	 * Only schedules OSSAlibaba.initOSS; the caller shows loadView first, and the EventBus handler
	 * dismisses it on ALI_INIT_SUCCESS or ALI_INIT_FAIL.
	 */
	private void initAliOSS() {
		TaskQueueThread.getInstance().put(new Runnable() {
			@Override
			public void run() {
				OSSAlibaba.initOSS();
			}
		});
	}


	/**
	 * Wraps the content area so it can show loading, error and timeout pages; this activity is the
	 * reload listener, so onReload refetches both lists.
	 */
	private void initLoad() {
//做成重新尝试加载  错误直接toast
		loadService = LoadSir.getDefault().register(findViewById(R.id.llyt_review_content),this);
	}

	/**
	 * initView must run before any response arrives, because every callback dismisses loadView.
	 * initHead must also come first, because onSuccess fills the adapters and reads headView. The
	 * handler is created last, and it binds to the looper of the thread that runs init.
	 */
	@Override
	protected void init(Bundle savedInstanceState) {
		EventBus.getDefault().register(this);
		mContext = this;
		initLoad();
		initHead();
		initView();
		initData();
		initHandler();
	}

	/**
	 * Drops pending progress and result messages so that an upload finishing after destroy does
	 * not touch views.
	 */
	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		updateHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	/**
	 * Delivered on the main thread; the OSS setup result decides whether the upload button opens
	 * the picker or retries setup.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void EventBus(MessageEvent event) {
		String messgae = event.getMessgae();
		switch (messgae) {
		case "ALI_INIT_SUCCESS":
			isinit = true;
			loadView.dismiss();
			Toast.makeText(mContext, "初始化成功", Toast.LENGTH_SHORT).show();
			break;
		case "ALI_INIT_FAIL":
			isinit = false;
			loadView.dismiss();
			Toast.makeText(mContext, "初始化失败", Toast.LENGTH_SHORT).show();
			break;
		}
	}

	/**
	 * False until ALI_INIT_SUCCESS arrives; back paths read it from the task queue thread before
	 * deleting from OSS.
	 */
	boolean isinit;
	private void initHead() {
		
		headView = getLayoutInflater().inflate(R.layout.view_head_review, null);
		tvCommit = headView.findViewById(R.id.tv_review_commit);
		tvCommit.setOnClickListener(this);
		tvUpdate = headView.findViewById(R.id.tv_review_updateimage);
		tvUpdate.setOnClickListener(this);
		lvReviewGroup = findViewById(R.id.lv_review_group);
		progressBar = headView.findViewById(R.id.probar_review_updateimage);
		ivDelete = headView.findViewById(R.id.iv_review_delete);
		ivDelete.setOnClickListener(this);
		
		ivDelete.setVisibility(View.GONE);
		progressBar.setVisibility(View.GONE);
		// The header is added before setAdapter, which older ListView versions require.
		lvReview.addHeaderView(headView);
        reviewAdapter = new ReviewAdapter(mContext);
		lvReview.setAdapter(reviewAdapter);
		reviewAdapter.setItems(listData);
		lvReview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The upload header comes first, so a review's index is its position less the header.
				if (position >= lvReview.getHeaderViewsCount()) {
					lookPhoto(listData, lvReview, position - lvReview.getHeaderViewsCount());
				}
			}
		});


		// This local TextView shadows the headView field, so the field still refers to the upload
		// header.
		TextView   headView = new TextView(mContext);
		headView.setBackgroundColor(getResources().getColor(R.color.white));
		headView.setTextColor(getResources().getColor(R.color.color_text_gray_shen));
		headView.setText("我们需要审核您的微信好友人数，根据您的好友人数划分不同的会员组，不同的会员组可接的任务数不同，一些指定的高级任务必须更高的会员组才可以接，好友人数越多，会员组越高(如下图)本页面用于您提交好友人数截图，给您划分会员组，如果您在审核完成之后，好友人数达到更高组别的要求，您也可以再次提交审核。");
		int padding = ScreenUtils.dp2px(mContext, 16);
		headView.setPadding(padding, ScreenUtils.dp2px(mContext, 10), padding, ScreenUtils.dp2px(mContext, 10));
		lvReviewGroup.addHeaderView(headView);
		groupAdapter = new GroupAdapter(mContext);
		groupAdapter.setItems(listGroup);
		lvReviewGroup.setAdapter(groupAdapter);
	}
	/**
	 * The deletion check runs later on the queue thread, and finish is called without waiting. The
	 * check reads isinit, img and isCommitReview at the moment it runs.
	 */
	@Override
	@OnClick(R.id.common_head_left)
	public void back() {
//		判断是否有图片 执行删除
         TaskQueueThread.getInstance().put(new Runnable() {
			@Override
			public void run() {
				if (isinit) {
					if (img != null && !isCommitReview) {
						List<ImageUpdate> uris = new ArrayList<>();
						uris.add(img);
						OSSAlibaba.deleteFileForOSS(OSSAlibaba.bucketName, uris);
					}

				}
			}
		});
		
		finish();
	}
	private void initData() {
		getDataForlist();
		getDataGroup();
	}
	LableIndexUI indexUI;

	/**
	 * Copies each record's certify_img into its image source so the viewer can show it. position
	 * is an index into data with the list header already excluded. indexUI is created once and
	 * reused on later opens.
	 */
	private void lookPhoto(List data, ListView listView, int position) {
		List<Review> listData = data;
		for (int i = 0; i < listData.size(); i++) {
			listData.get(i).setImageSrc(listData.get(i).getCertify_img());
		}
		if (indexUI == null) {
			indexUI = new LableIndexUI(false);
		}
		imagePreivew.overlayStatusBar(false)
				.viewData(listData)
				.bindViewGroup(listView)
				.imageLoader(new ImageLoader() {
					@Override
					public void displayImage(Object o, ImageView imageView, LoadCallback cb) {
						// The viewer asks for each image by its source object; its string form is
						// loaded as a target, and the drawable is set once ready.
						DisplayImageUtil.displayTarget(mContext, o.toString(), new SimpleTarget() {
							@Override
							public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
								imageView.setImageDrawable((Drawable) resource);
							}
						});
					}
				})
				.playEnterAnim(true)
				.playExitAnim(true)
				.duration(300)
				.showIndex(true)
				.loadIndexUI(indexUI)
				.watch(position);
	}

	/**
	 * Handles only results that carry picker items. Request code 1 matches the picker launch in
	 * onClickBody, which sets single mode. A null intent or another request code only shows a
	 * toast.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
			if (data != null && requestCode == 1) {
				// 选择图片
				List<PhotoChoose> list;
				ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
				if (images.size() > 0) {
					list = new ArrayList<>();
					for (int i = 0; i < images.size(); i++) {
						list.add(new PhotoChoose(new File(images.get(i).path).getAbsolutePath(), false));
						
					}
					// Upload starts only when at least one image came back; an empty selection
					// does nothing.
					update(list);
				}
			} else {
				Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
			}
		}

	}

	/**
	 * The image viewer gets the key first, so back closes an open preview without leaving the
	 * screen. Otherwise back schedules the same deletion as back() and lets the default handling
	 * finish the activity.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean consumed = imagePreivew.onKeyDown(keyCode, event);
		if (consumed) return consumed;
//		退出activity 如果有图片 去删除
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			TaskQueueThread.getInstance().put(new Runnable() {
				@Override
				public void run() {
					if (isinit) {
						if (img != null && !isCommitReview) {
							List<ImageUpdate> uris = new ArrayList<>();
							uris.add(img);
							OSSAlibaba.deleteFileForOSS(OSSAlibaba.bucketName, uris);
						}

					}
				}
			});
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Shows the dialog, then uploads under the user_review folder on the task queue thread; UI
	 * changes happen only through updateHandler.
	 */
	private void update(final List listImage) {
		loadView.show();
		TaskQueueThread.getInstance().put(new Runnable() {
			@Override
			public void run() {
				BaseResponse baseResponse =
						OSSAlibaba.uploadImageForOSS(OSSAlibaba.bucketName, "user_review", listImage, new OSSProgressCallback<PutObjectRequest>(){
							@Override
							public void onProgress(PutObjectRequest putObjectRequest, long currentSize, long totalSize) {
								// Multiplying before dividing keeps the long math from truncating
								// to zero, e.g. 512 of 2048 bytes gives 51200 / 2048 = 25.
								int progress = (int) (100 * currentSize / totalSize);
								updateHandler.sendMessage(CommonUtil.createMessage(UPDATE, null, progress));
							}
						});
				updateHandler.sendMessage(CommonUtil.createMessage(UPDATE_OVER, baseResponse));

			}
		});


	}
	

	/**
	 * UPDATE switches the button to its uploading state and shows the bar. UPDATE_OVER dismisses
	 * the dialog and toasts the server message. On success it keeps the first uploaded entry as
	 * img and shows it as the button background. An empty upload list or a failed status resets
	 * the button to its no-image state. Returning false also lets Handler.handleMessage run.
	 */
	private void initHandler() {
		updateHandler = new Handler(new Handler.Callback() {

			@Override
			public boolean handleMessage(Message msg) {
				switch (msg.what) {
				case UPDATE:
					tvUpdate.setText("正在上传");
					ivDelete.setVisibility(View.GONE);
					progressBar.setVisibility(View.VISIBLE);
					progressBar.setProgress(msg.arg1);
					break;
				case UPDATE_OVER:
					loadView.dismiss();
					progressBar.setVisibility(View.GONE);
					BaseResponse baseResponse = (BaseResponse) msg.obj;
					Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();

					if (baseResponse.getStatusCode() == ResultCode.STATUS_SUCCESS) {
						tvUpdate.setText("");
						ivDelete.setVisibility(View.VISIBLE);
						// uploadFile holds a JSON array as a string, so it is read as text and
						// then parsed.
						List<ImageUpdate> uris = JsonTools.parseJsonArray(baseResponse.getData().get("uploadFile").getAsString(), ImageUpdate.class);
						if (uris.size() > 0) {
							img = uris.get(0);
						}else {
							img = null;
							tvUpdate.setText("上传审核图片");
							ivDelete.setVisibility(View.GONE);
						}
						if (img != null) {
							DisplayImageUtil.displayTarget(mContext, img.getServerFileName(), new
									SimpleTarget() {
										@Override
										public void onResourceReady(@NonNull Object resource, @Nullable
												Transition transition) {
											tvUpdate.setBackgroundDrawable((Drawable) resource);
										}
									});
						}
						
					}else {
						img = null;
						tvUpdate.setText("上传审核图片");
						ivDelete.setVisibility(View.GONE);
					}
					break;
				}
				return false;
			}
		});
	}

	private void initView() {
		loadView = new LoadView(mContext);
		tv_title.setText("用户审核");

	}
	/**
	 * Sends img's submit name as certifyImg, so img must be non-null; onClickBody checks this
	 * before calling.
	 */
	public void getData() {
		HashMap<String, String> parameters = new HashMap<>();
		parameters.put("certifyImg", img.getSubmitFileName());
		HttpHelper.getInstance(mContext).request(TAG, new RequestInfo(RequestCode.REQUEST_CODE_USERREVIEW), Apis.USER_REVIEW, parameters, this);
	}
	public void getDataForlist() {
		HashMap<String, String> parameters = new HashMap<>();
		HttpHelper.getInstance(mContext).request(TAG, new RequestInfo(RequestCode.REQUEST_CODE_REVIEW_LIST), Apis.USER_REVIEW_LIST, parameters, this);
	}
	public void getDataGroup() {
		HashMap<String, String> parameters = new HashMap<>();
		HttpHelper.getInstance(mContext).request(TAG, new RequestInfo(RequestCode.REQUEST_CODE_REVIEW_GROUP), Apis.USER_REVIEW_GROUP, parameters, this);
	}

	/**
	 * Branches on the request code that started the call. A commit success posts UPDATE_USER_INFO,
	 * sets isCommitReview so exit paths keep the image, and finishes. For the list, an empty
	 * result or a first record with status 2 or 3 shows the upload block; any other status hides
	 * it.
	 */
	@Override
	public void onSuccess(RequestInfo requestInfo, Object baseResponse) {
		loadView.dismiss();
		BaseResponse response = (BaseResponse) baseResponse;
		if (requestInfo.getRequestCode() == RequestCode.REQUEST_CODE_USERREVIEW) {
			// 修改成功
			// 发送 更新用户信息的通知
			EventBus.getDefault().post(new MessageEvent("UPDATE_USER_INFO"));
			Toast.makeText(mContext, response.getMessage(), Toast.LENGTH_SHORT).show();
			isCommitReview = true;
			finish();
		} 
		if (requestInfo.getRequestCode() == RequestCode.REQUEST_CODE_REVIEW_GROUP) {

			listGroup = JsonTools.parseJsonArray(response.getData().get("userGroupList").toString(), Group.class);
			groupAdapter.setItems(listGroup);
		}
		if (requestInfo.getRequestCode() == RequestCode.REQUEST_CODE_REVIEW_LIST) {
			loadService.showSuccess();
			listData = JsonTools.parseJsonArray(response.getData().get("userCertifyLogList").toString(), Review.class);
			if (listData.size() > 0) {
				Review review = (Review)listData.get(0);
				if (review.getStatus() == 2|| review.getStatus() == 3) {
					View view = headView.findViewById(R.id.llyt_head_review_isshow);
					view.setVisibility(View.VISIBLE);
				}else {
					View view = headView.findViewById(R.id.llyt_head_review_isshow);
					view.setVisibility(View.GONE);
				}
				
			}else {
				View view = headView.findViewById(R.id.llyt_head_review_isshow);
				view.setVisibility(View.VISIBLE);
			}
			reviewAdapter.setItems(listData);
		} 
	}

	/**
	 * A failed list request still leaves the loading page, so the screen is not stuck; other
	 * requests only toast.
	 */
	@Override
	public void onFailure(RequestInfo requestInfo, Object baseResponse) {
		loadView.dismiss();
		BaseResponse response = (BaseResponse) baseResponse;
		Toast.makeText(mContext, response.getMessage(), Toast.LENGTH_SHORT).show();
		if (requestInfo.getRequestCode() == RequestCode.REQUEST_CODE_REVIEW_LIST) {
			loadService.showSuccess();
		}
	}

	/**
	 * Closes the screen after showing the message.
	 */
	@Override
	public void onTokenInvalid(RequestInfo requestInfo, String message) {
		loadView.dismiss();
		Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
		finish();
	}

	/**
	 * Only the list request switches the page to the error layout, whose reload goes through
	 * onReload.
	 */
	@Override
	public void onError(RequestInfo requestInfo, String message) {
		loadView.dismiss();
		Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
		if (requestInfo.getRequestCode() == RequestCode.REQUEST_CODE_REVIEW_LIST) {
			loadService.showCallback(ErrorCallback.class);
		}
	}

	/**
	 * Like onError, but the list request shows the timeout layout.
	 */
	@Override
	public void onTimeOut(RequestInfo requestInfo, String message) {
		loadView.dismiss();
		Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
		if (requestInfo.getRequestCode() == RequestCode.REQUEST_CODE_REVIEW_LIST) {
			loadService.showCallback(TimeoutCallback.class);
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_review;
	}

	/**
	 * A static description of onClick's execution, built once in the static initializer and passed
	 * to Factory.makeJP on each click.
	 */
	private static JoinPoint.StaticPart onClickJoinPoint;

	static {
		preClinit();
	}

	private static void preClinit(){
		Factory factory = new Factory("ReviewActivity.java", ReviewActivity.class);
		onClickJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.tg.zhenxiangle.activity.ReviewActivity",
						"android.view.View", "view", "", "void"),
				482);
	}

	/**
	 * Each click is wrapped in a join point and passed through onClickAdvice with the AspectTest
	 * instance before any handling runs.
	 */
	@Override
	public void onClick(View v) {
		JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint,this, this, v);
		onClickAdvice(this, v, joinPoint, AspectTest.aspectOf(), (ProceedingJoinPoint) joinPoint);
	}
	/**
	 * Drops a click when NoDoubleClickUtils reports a double click; otherwise it runs the real
	 * handling.
	 */
	private static final void onClickAdvice(ReviewActivity activity, View v, JoinPoint joinPoint,
											AspectTest aspectOf, ProceedingJoinPoint proceedingJoinPoint) {
		if (!NoDoubleClickUtils.isDoubleClick()) {
			onClickBody(activity, v, proceedingJoinPoint);
		}
	}

	/**
	 * Commit requires an uploaded image. The upload button opens the picker only when OSS is ready
	 * and no image exists, so an existing image must be deleted first. If OSS is not ready, the
	 * button starts setup instead. Delete resets the sample background, removes the object from
	 * OSS on the calling thread, and clears img.
	 */
	private static final void onClickBody(ReviewActivity activity, View v, JoinPoint joinPoint) {
		switch (v.getId()) {
		case R.id.tv_review_commit:
			if (activity.img == null) {
				Toast.makeText(activity.mContext, "请上传审核图片！", Toast.LENGTH_SHORT).show();
				return;
			}
			activity.loadView.show();
			activity.getData();
			break;
		case R.id.tv_review_updateimage:
//			上传图片到阿里图片服务器上
			if (activity.isinit) {
				if (activity.img == null) {
					Intent intent = new Intent(activity.mContext, ImageGridActivity.class);
					ImagePicker.getInstance().setMultiMode(false);
					activity.startActivityForResult(intent, 1);//调用lzy里的相片选择框
				}
			}else {
				activity.loadView.show();
				Toast.makeText(activity.mContext, "正在初始化客户端", Toast.LENGTH_SHORT).show();
				activity.initAliOSS();
			}
			break;
		case R.id.iv_review_delete:
//			把原来已经有的图片删除
			activity.tvUpdate.setBackgroundResource(R.mipmap.icon_shili);
			activity.ivDelete.setVisibility(View.GONE);
			if (activity.img != null) {
				List<ImageUpdate> uris = new ArrayList<>();
				uris.add(activity.img);
				OSSAlibaba.deleteFileForOSS(OSSAlibaba.bucketName, uris);
				activity.img = null;
				activity.tvUpdate.setText("上传审核图片");
			}
			break;
		}
	}

	/**
	 * Shows the loading page and requests both lists again.
	 */
	@Override
	public void onReload(View v) {
		loadService.showCallback(LoadingCallback.class);
		getDataForlist();
		getDataGroup();
	}
	

	

}
