/*
 * Camera screen that decodes barcodes of every format in ZXing's full hint set and returns the
 * first decoded text to the caller as the activity result. The base scanning activity runs the
 * camera pipeline, and this subclass supplies its layout, analyzer, beep and title bar.
 */
package com.welrilin.zhenda.ui.activity;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.Result;
import com.king.camera.scan.AnalyzeResult;
import com.king.camera.scan.CameraScan;
import com.king.camera.scan.analyze.Analyzer;
import com.king.zxing.BarcodeCameraScanActivity;
import com.king.zxing.DecodeConfig;
import com.king.zxing.DecodeFormatManager;
import com.king.zxing.analyze.MultiFormatAnalyzer;
import com.welrilin.zhenda.R;

public class ScanActivity extends BarcodeCameraScanActivity {

    TextView textView;
    ImageView back;


    @Override
    public void onScanResultCallback(AnalyzeResult<Result> result) {
        // Analysis is switched off first so no second result is delivered while the activity
        // finishes; the text goes back under CameraScan.SCAN_RESULT with RESULT_OK.
        getCameraScan().setAnalyzeImage(false);
        // 把扫描结果返回给调用方
        Intent intent = new Intent();
        intent.putExtra(CameraScan.SCAN_RESULT, result.getResult().getText());
        setResult(RESULT_OK, intent);
        finish();
    }
    @Override
    public void initUI() {
        // super.initUI() runs first so the base class finishes its own setup before the viewfinder
        // style, title and back button are configured.
        super.initUI();
        viewfinderView.setViewfinderStyle(1);
        textView = findViewById(R.id.title);
        back = findViewById(R.id.back);
        textView.setText("扫一扫");
        back.setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    public void initCameraScan(CameraScan<Result> cameraScan) {
        super.initCameraScan(cameraScan);
        cameraScan.setPlayBeep(true);
    }
    @Override
    public Analyzer<Result> createAnalyzer() {
            DecodeConfig config = new DecodeConfig();
            config.setHints(DecodeFormatManager.ALL_HINTS)
                    .setFullAreaScan(true)//全区域扫描
                    .setSupportVerticalCode(true)//是否支持扫垂直角度的条码
                    .setSupportLuminanceInvert(true);//是否支持识别反色码（黑白反色的码）
        return  new MultiFormatAnalyzer(config);
    }
    @Override
    public int getLayoutId() {
            return R.layout.zxl_camera_scan2;
    }



}
