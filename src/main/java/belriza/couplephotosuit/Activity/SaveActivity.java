/*
 * Final editing screen: it shows the picture left in EditActivity.savedBitmap, lets the user apply
 * colour effects, preview overlay images, and add picture stickers and styled text stickers, then
 * captures the composition to a JPEG and opens ShareActivity. Stickers from both dialogs become
 * StickerView children of mainFrame, are tracked in stickerViews, and at most one of them,
 * activeSticker, is in edit mode. Text is styled inside a dialog on textView, and its frame is
 * captured, trimmed of transparent edges and turned into a sticker. Saving first shows an
 * interstitial ad if one is loaded, and the capture and file write run in finishSave when the ad
 * is dismissed, or at once when no ad is ready.
 */
package belriza.couplephotosuit.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import yuku.ambilwarna.AmbilWarnaDialog;

import belriza.couplephotosuit.R;
import belriza.couplephotosuit.mytouch.HorizontalListView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

import unnamed.TextureAdapter;
import unnamed.OverlayAdapter;
import unnamed.StickerAdapter;
import unnamed.SelectionHelper;
import unnamed.EffectFilters;
import unnamed.StorageConfig;
import unnamed.StickerView;
import unnamed.FontAdapter;
import unnamed.FontFactory;
import unnamed.ShaderFactory;
import unnamed.OverlayClickListener;
import unnamed.FontSelectListener;
import unnamed.BaseActivity;

/**
 * Serves as the click listener for every toolbar and effect button, as the overlay adapter's
 * selection callback, and as the font adapter's selection callback.
 */
public class SaveActivity extends BaseActivity implements View.OnClickListener,OverlayClickListener,FontSelectListener  {

    ImageView saveButton,backButton;

    FrameLayout mainFrame;
    ImageView effectButton;
    ImageView stickerButton;
    ImageView textButton;
    RecyclerView overlayList;
    ImageView overlayButton,frameImage;
    /**
     * Static, so the last captured composition stays reachable beyond this instance; finishSave
     * sets it before writing it to disk.
     */
    public static Bitmap savedBitmap;

    ImageView overlayPreview;


    private ImageView originalEffectButton,effect1Button,effect2Button,effect4Button,effect5Button, effect6Button,effect7Button,effect9Button,effect10Button,effect11Button,effect12Button,effect14Button,effect15Button,effect16Button,effect17Button,effect18Button,effect19Button,effect20Button,effect21Button,effect22Button;

    LinearLayout optionsLayout;
    HorizontalScrollView overlayScroll;
    FrameLayout canvasFrame;

    private int columnCount = 5;

    private SelectionHelper.SelectionListener selectionListener = new SelectionHelper.SelectionListener() {

    };
    /**
     * Asset paths of the form folder/file, indexed by the overlay adapter's positions;
     * onOverlaySelected reads from it by the same index.
     */
    ArrayList<String> overlayAssets = new ArrayList<>();
    ArrayList<Integer> extraIds = new ArrayList<>();

    /**
     * Text size in scaled pixels last chosen on sizeBar; it stays 30 until that bar is moved.
     */
    public int textSize = 30;

    public FrameLayout textFrame;
    public LinearLayout editLayer,dataLayout;
    public EditText textInput;
    public TextView doneButton;
    public TextView textView;
    public ImageView closeButton,colorButton,textColorButton,editButton,shadowColorButton,confirmButton,dismissButton;
    public SeekBar shadowPositionBar,shadowRadiusBar;
    public SeekBar sizeBar;
    public RadioGroup fontGroup;
    /**
     * Trimmed capture of the styled text frame, handed to addTextSticker when the dialog is
     * closed.
     */
    public Bitmap textBitmap;
    Dialog textDialog;

    public Random random = new Random();
    /**
     * The last text accepted with the done button; the confirm button puts it back on textView
     * when it applies a shader.
     */
    public String pendingText;
    public Shader textShader;

    public int textWidth, textHeight;
    public ShaderFactory shaderFactory;

    private InterstitialAd interstitial;

    /**
     * The sticker currently in edit mode, or null before any sticker is added; hideEditing and
     * setActiveSticker switch its edit state.
     */
    StickerView activeSticker;

    public String defaultText;

    StickerAdapter stickerAdapter;
    Dialog stickerDialog;
    FontAdapter fontAdapter;
    RecyclerView fontList;

    @Override
    public void onCreate ( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView(R.layout.activity_save);
        // Only the ad is requested before the views exist; the ad callbacks touch views only after
        // a show, which needs the views built.
        loadAd();
        initViews();
        // Must follow initViews, because it configures overlayList, which initViews looks up.
        loadOverlayAssets("over");

        // Any touch that reaches mainFrame's listener takes the active sticker out of edit mode;
        // returning false leaves the event unconsumed so the frame's own handling still runs.
        mainFrame.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                hideEditing();
                return false;
            }
        });

    }

    /**
     * Looks up all views, routes the toolbar and effect clicks to onClick, paints each effect
     * thumbnail, and builds both dialogs once so later clicks only show them.
     */
    private void initViews() {

        overlayScroll = findViewById(R.id.horizontalscroll);
        mainFrame=findViewById(R.id.framelayout1);
        canvasFrame=findViewById(R.id.mainframlayout1);
        frameImage=findViewById(R.id.img_frame1);
        // Shows the picture handed over from EditActivity through its static field; frameImage is
        // the view every effect click filters.
        frameImage.setImageBitmap(EditActivity.savedBitmap);

        overlayList = findViewById(R.id.hl_overlay);
        overlayButton = findViewById(R.id.overlay);
        overlayPreview = findViewById(R.id.overlayview);


        stickerButton=findViewById(R.id.sticker);
        textButton=findViewById(R.id.textbtn);
        effectButton=findViewById(R.id.effect);

        overlayButton.setOnClickListener(this);
        backButton=findViewById(R.id.ic_back1);
        saveButton=findViewById(R.id.btn_save1);
        stickerButton.setOnClickListener(this);
        textButton.setOnClickListener(this);
        effectButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);

        optionsLayout=findViewById(R.id.linearlayout1);
        originalEffectButton=findViewById(R.id.ef_original);
        effect1Button=findViewById(R.id.ef1);
        effect2Button=findViewById(R.id.ef2);
        effect4Button=findViewById(R.id.ef4);
        effect5Button=findViewById(R.id.ef5);
        effect6Button=findViewById(R.id.ef6);
        effect7Button=findViewById(R.id.ef7);
        effect9Button=findViewById(R.id.ef9);
        effect10Button=findViewById(R.id.ef10);
        effect11Button=findViewById(R.id.ef11);
        effect12Button=findViewById(R.id.ef12);
        effect14Button=findViewById(R.id.ef14);
        effect15Button=findViewById(R.id.ef15);
        effect16Button=findViewById(R.id.ef16);
        effect17Button=findViewById(R.id.ef17);
        effect18Button=findViewById(R.id.ef18);
        effect19Button=findViewById(R.id.ef19);
        effect20Button=findViewById(R.id.ef20);
        effect21Button=findViewById(R.id.ef21);
        effect22Button=findViewById(R.id.ef22);

        originalEffectButton.setOnClickListener(this);
        effect1Button.setOnClickListener(this);
        effect2Button.setOnClickListener(this);
        effect4Button.setOnClickListener(this);
        effect5Button.setOnClickListener(this);
        effect6Button.setOnClickListener(this);
        effect7Button.setOnClickListener(this);
        effect9Button.setOnClickListener(this);
        effect10Button.setOnClickListener(this);
        effect11Button.setOnClickListener(this);
        effect12Button.setOnClickListener(this);
        effect14Button.setOnClickListener(this);
        effect15Button.setOnClickListener(this);
        effect16Button.setOnClickListener(this);
        effect17Button.setOnClickListener(this);
        effect18Button.setOnClickListener(this);
        effect19Button.setOnClickListener(this);
        effect20Button.setOnClickListener(this);
        effect21Button.setOnClickListener(this);
        effect22Button.setOnClickListener(this);


        // Each effect button shows its own filter applied to itself, so the thumbnail previews
        // what onClick later applies to frameImage with the same EffectFilters call.
        EffectFilters.applyOriginal(originalEffectButton);
        EffectFilters.applyEffect1(effect1Button);
        EffectFilters.applyEffect2(effect2Button);
        EffectFilters.applyEffect4(effect4Button);
        EffectFilters.applyEffect5(effect5Button);
        EffectFilters.applyEffect6(effect6Button);
        EffectFilters.applyEffect7(effect7Button);
        EffectFilters.applyEffect9(effect9Button);
        EffectFilters.applyEffect10(effect10Button);
        EffectFilters.applyEffect11(effect11Button);
        EffectFilters.applyEffect12(effect12Button);
        EffectFilters.applyEffect14(effect14Button);
        EffectFilters.applyEffect15(effect15Button);
        EffectFilters.applyEffect16(effect16Button);
        EffectFilters.applyEffect17(effect17Button);
        EffectFilters.applyEffect18(effect18Button);
        EffectFilters.applyEffect19(effect19Button);
        EffectFilters.applyEffect20(effect20Button);
        EffectFilters.applyEffect21(effect21Button);
        EffectFilters.applyEffect22(effect22Button);

        // The dialogs are created once here and reused, so their widgets and the lists they load
        // keep state across openings.
        createTextDialog();
        createStickerDialog();
    }







    /**
     * Only the active sticker can be in edit mode, because setActiveSticker and onSelect switch
     * the previous one off, so clearing it hides all sticker handles.
     */
    private void hideEditing() {
        if (activeSticker != null) activeSticker.setInEdit(false);

    }

    /**
     * Builds overlayAssets from the asset folder and binds the horizontal overlay list; if listing
     * fails the list stays empty and the adapter shows nothing.
     */
    private void loadOverlayAssets(String folder) {
        overlayAssets = new ArrayList<>();
        overlayAssets.clear();
        AssetManager assetManager = getResources().getAssets();
        try {
            // AssetManager.list returns bare file names, so the folder is prefixed to give paths
            // that getAssets().open accepts.
            String[] files = assetManager.list(folder);
            if (files != null) {
                for (String file : files) {
                    overlayAssets.add(folder + "/" + file);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        overlayList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        overlayList.setItemAnimator(new DefaultItemAnimator());
        OverlayAdapter adapter = new OverlayAdapter(this, overlayAssets, this);
        overlayList.setAdapter(adapter);
    }

    /**
     * Makes four static views of EditActivity visible again before closing; this relies on
     * EditActivity having set those fields.
     */
    @Override
    public void onBackPressed(){
        EditActivity.galleryButton1.setVisibility(View.VISIBLE);
        EditActivity.galleryButton2.setVisibility(View.VISIBLE);
        EditActivity.imageView1.setVisibility(View.VISIBLE);
        EditActivity.imageView2.setVisibility(View.VISIBLE);
        super.onBackPressed();
    }


    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id: save, back, the three panel toggles, the text
        // dialog, and the effect buttons, each of which filters frameImage with its matching
        // EffectFilters method; there are no ef3, ef8 or ef13 buttons.
        int id=view.getId();

        if (id==R.id.btn_save1) {
            saveImage();
        } else if (id == R.id.ef1) {
            EffectFilters.applyEffect1( frameImage );
        }
        else if (id == R.id.ic_back1) {
            onBackPressed();
        }
        else if (id == R.id.overlay) {
            // The overlay panel and the effect strip share optionsLayout, so showing one hides the
            // other.
            overlayList.setVisibility(View.VISIBLE);
            optionsLayout.setVisibility(View.VISIBLE);
            overlayScroll.setVisibility(View.GONE);
        }
        else if (id == R.id.sticker) {
            // The sticker dialog opens and both in-screen panels are hidden, leaving optionsLayout
            // shown but empty of either list.
            stickerDialog.show();
            optionsLayout.setVisibility(View.VISIBLE);
            overlayScroll.setVisibility(View.GONE);
            overlayList.setVisibility(View.GONE);
        }
        else if (id == R.id.textbtn) {
            textDialog.show();
        }
        else if (id == R.id.ef_original) {
            EffectFilters.applyOriginal( frameImage );
        }
        else if (id == R.id.ef2) {
            EffectFilters.applyEffect2( frameImage );
        }
        else if (id == R.id.ef4) {
            EffectFilters.applyEffect4( frameImage );
        }
        else if (id == R.id.ef5) {
            EffectFilters.applyEffect5( frameImage );
        }
        else if (id == R.id.ef6) {
            EffectFilters.applyEffect6( frameImage );
        }
        else if (id == R.id.ef7) {
            EffectFilters.applyEffect7( frameImage );
        }
        else if (id == R.id.ef9) {
            EffectFilters.applyEffect9( frameImage );
        }
        else if (id == R.id.ef10) {
            EffectFilters.applyEffect10( frameImage );
        }
        else if (id == R.id.ef11) {
            EffectFilters.applyEffect11( frameImage );
        }
        else if (id == R.id.ef12) {
            EffectFilters.applyEffect12( frameImage );
        }
        else if (id == R.id.ef14) {
            EffectFilters.applyEffect14( frameImage );
        }
        else if (id == R.id.ef15) {
            EffectFilters.applyEffect15( frameImage );
        }
        else if (id == R.id.ef16) {
            EffectFilters.applyEffect16( frameImage );
        }
        else if (id == R.id.ef17) {
            EffectFilters.applyEffect17( frameImage );
        }
        else if (id == R.id.ef18) {
            EffectFilters.applyEffect18( frameImage );
        }
        else if (id == R.id.ef19) {
            EffectFilters.applyEffect19( frameImage );
        }
        else if (id == R.id.ef20) {
            EffectFilters.applyEffect20( frameImage );
        }
        else if (id == R.id.ef21) {
            EffectFilters.applyEffect21( frameImage );
        }
        else if (id == R.id.ef22) {
            EffectFilters.applyEffect22( frameImage );
        }
        else if (id == R.id.effect) {
            // Shows the effect thumbnails strip in place of the overlay list.
            optionsLayout.setVisibility(View.VISIBLE);
            overlayScroll.setVisibility(View.VISIBLE);
            overlayList.setVisibility(View.GONE);
        }

    }

    @Override
    public void onActivityResult ( int requestCode, int resultCode, Intent data ) {

        super.onActivityResult( requestCode, resultCode, data );
    }

    /**
     * Saving goes through the ad first; the actual capture and write happen in finishSave.
     */
    private void saveImage() {
        showAdOrFinish();
    }


    /**
     * Writes the bitmap as a JPEG under the external storage root in StorageConfig.imageFolder,
     * records its path in StorageConfig.savedImagePath and asks the media scanner to index it;
     * returns false on any exception, including a null bitmap.
     */
    private boolean saveimgInCache(Bitmap thumbnail)
    {
        Log.v("TAG", "saveImageInCache is called");
        File dirImages = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + StorageConfig.imageFolder);

        dirImages.mkdirs();
        // The name has one-second resolution, so two saves within the same second get the same
        // name and the second write replaces the first file.
        String imagename = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = imagename + ".jpeg";

        File file = new File(dirImages, imageFileName);
        file.renameTo(file);
        // This file URI is only logged; the stored path is built again below without the scheme.
        String fileUri = "file://" + Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + StorageConfig.imageFolder + "/" + imageFileName;

        Log.d("cache uri=",fileUri);

        // Opening the stream creates the file or truncates an existing one; the directory must
        // exist, which mkdirs above tries to ensure.
        try (FileOutputStream fout = new FileOutputStream(file))
        {
            // Quality 100 is the highest JPEG setting; JPEG keeps no alpha channel, so
            // transparency in the capture is not preserved.
            thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, fout);
            fout.flush();
            fout.close();
            // The path is published only once the image is written.
            StorageConfig.savedImagePath=Environment.getExternalStorageDirectory().getAbsolutePath()+ "/" + StorageConfig.imageFolder +"/"+ imageFileName;

            // The scan broadcast lets gallery apps find the new file without waiting for a full
            // media scan.
            getApplicationContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).setData(Uri.fromFile(file)));
            return true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }
    }



    /**
     * Position 0 clears the overlay preview instead of loading overlayAssets.get(0); any other
     * position decodes that asset into overlayPreview, and a failed open only logs.
     */
    @Override
    public void onOverlaySelected(int position) {
        if (position == 0) {
            overlayPreview.setImageBitmap(null);

        } else {
            // The stream is closed by try-with-resources after decoding, which is complete once
            // decodeStream returns.
            try (InputStream is = getAssets().open(overlayAssets.get(position))) {
                overlayPreview.setImageBitmap(BitmapFactory.decodeStream(is));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


   /**
    * Builds the text dialog: the user types text, styles textView with colours, shadow, texture,
    * font, size or a random shader, then closes to turn the styled frame into a sticker. The done
    * button must be used first, since it is what shows the close button.
    */
   private void createTextDialog() {
       textDialog = new Dialog ( this );
       textDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
       // Outside touches are ignored so the dialog only ends through the close or dismiss buttons.
       textDialog.setCanceledOnTouchOutside (false);
       View mView = LayoutInflater.from ( this ).inflate ( R.layout.textcustom_dailog, null );
       textDialog.setContentView ( mView );
       textDialog.getWindow ().setGravity ( Gravity.CENTER_VERTICAL );
       textInput = textDialog.findViewById(R.id.ET_text);
       editLayer=textDialog.findViewById(R.id.ll_Editlayer);
       doneButton = textDialog.findViewById(R.id.ed_done);

       textView = textDialog.findViewById(R.id.TV_Text);
       closeButton = textDialog.findViewById(R.id.dailog_close);
       colorButton = textDialog.findViewById(R.id.colorpic);
       textColorButton = textDialog.findViewById(R.id.text_back_color);
       editButton = textDialog.findViewById(R.id.edittxt);
       confirmButton = textDialog.findViewById(R.id.btn);

       fontGroup= textDialog.findViewById(R.id.rg);
       textFrame= textDialog.findViewById(R.id.FLText);
       dataLayout= textDialog.findViewById(R.id.setdata);
       dismissButton = textDialog.findViewById(R.id.imageView1);


       // Hidden until text is accepted, so the frame cannot be captured before it holds text.
       closeButton.setVisibility(View.GONE);

       // Empty input only shows an error; otherwise the keyboard is hidden, the styling area
       // replaces the input area and applyText moves the text to textView.
       doneButton.setOnClickListener (new View.OnClickListener () {
           public void onClick ( View v ) {
               if(textInput.getText().toString().isEmpty())
               {
                   textInput.setError("Please Enter Text");
               }else{
                   InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                   imm.hideSoftInputFromWindow(doneButton.getWindowToken(), 0);
                   editLayer.setVisibility(View.GONE);
                   closeButton.setVisibility(View.VISIBLE);
                   dismissButton.setVisibility(View.VISIBLE);
                   dataLayout.setVisibility(View.VISIBLE);
                   applyText();
               }
           }
       } );

       // Captures textFrame with the current styling into textBitmap, resets the dialog to its
       // input state for next time, adds the sticker and closes; any failure, such as a zero-sized
       // frame, is only logged and the dialog stays open.
       closeButton.setOnClickListener (new View.OnClickListener () {
           public void onClick(View v){
               try {

                   textFrame.setDrawingCacheEnabled(true);
                   textBitmap = Bitmap.createBitmap(textFrame.getDrawingCache());
                   // This capture replaces the drawing-cache copy made on the line above;
                   // captureView also trims transparent borders.
                   textBitmap = captureView(textFrame);
                   dataLayout.setVisibility(View.GONE);
                   editLayer.setVisibility(View.VISIBLE);
                   // The layout reset above happens before the sticker is added, but textBitmap
                   // was already taken, so the capture is unaffected.
                   addTextSticker();
                   textDialog.dismiss();

               }catch (Exception e){
                   e.printStackTrace();
               }
           }
       } );
       // Colour pickers are refused while textView is empty, since there is nothing to colour yet.
       colorButton.setOnClickListener (new View.OnClickListener () {
           public void onClick(View v){
               if(textView.getText().toString().isEmpty())
               {
                 Toast.makeText(SaveActivity.this, "Please Insert Text First.", Toast.LENGTH_LONG).show();
               }else{
                   pickTextColor();
               }

           }
       });

       textColorButton.setOnClickListener (new View.OnClickListener () {
           public void onClick(View v){
               if(textView.getText().toString().isEmpty())
               {
                   Toast.makeText(SaveActivity.this, "Please Insert Text First.", Toast.LENGTH_LONG).show();
               }else{
                   pickBackgroundColor();
               }
           }
       });

       // Returns to the input area so new text can be entered; the close button is hidden again
       // until done is pressed.
       editButton.setOnClickListener (new View.OnClickListener () {
           public void onClick(View v){
               editLayer.setVisibility(View.VISIBLE);
               closeButton.setVisibility(View.GONE);
               dataLayout.setVisibility(View.GONE);
           }
       });

       shadowColorButton = textDialog.findViewById(R.id.colorshadow);
       shadowPositionBar = textDialog.findViewById(R.id.shadowpostion);
       shadowRadiusBar = textDialog.findViewById(R.id.shadowradius);
       textureList = textDialog.findViewById ( R.id.hlvTexture );

       // Both bars run from 0 to 10 and start at the field defaults, offset 5 and radius 2; the
       // listeners are attached afterwards, so these setProgress calls change nothing and the
       // shadow is applied explicitly below.
       shadowPositionBar.setMax(10);
       shadowPositionBar.setProgress(5);
       shadowRadiusBar.setMax(10);
       shadowRadiusBar.setProgress(2);
       textView.setShadowLayer(shadowRadius, shadowOffset, shadowOffset, shadowColor);

       shadowPositionBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
           @Override
           public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
               // The same value is used for both x and y shadow offset, so the shadow moves
               // diagonally, e.g. progress 3 gives a shadow 3 pixels right and 3 down.
               shadowOffset = progress;
               shadowDy = progress;
               textView.setShadowLayer(shadowRadius, shadowOffset, shadowOffset, shadowColor);
           }

           @Override
           public void onStartTrackingTouch(SeekBar seekBar) {}

           @Override
           public void onStopTrackingTouch(SeekBar seekBar) {}
       });

       shadowRadiusBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
           @Override
           public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
               shadowRadius = progress;
               textView.setShadowLayer(shadowRadius, shadowOffset, shadowOffset, shadowColor);
           }

           @Override
           public void onStartTrackingTouch(SeekBar seekBar) {}

           @Override
           public void onStopTrackingTouch(SeekBar seekBar) {}
       });

       // Only the shadow colour changes; radius and offset keep their current bar values.
       shadowColorButton.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               AmbilWarnaDialog colorPickerDialog = new AmbilWarnaDialog(SaveActivity.this, pickedColor, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                   @Override
                   public void onOk(AmbilWarnaDialog dialog, int color) {
                       shadowColor = color;
                       textView.setShadowLayer(shadowRadius, shadowOffset, shadowOffset, shadowColor);
                   }

                   @Override
                   public void onCancel(AmbilWarnaDialog dialog) {}
               });
               colorPickerDialog.show();
           }
       });

       // The texture list reuses the asset-path pattern of the overlays, with positions matching
       // textureAssets indexes.
       loadTextureAssets("textture");
       textureAdapter = new TextureAdapter(textureAssets, this);
       textureList.setAdapter(textureAdapter);
       textureList.setVisibility(View.VISIBLE);


       textureList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
           @Override
           public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
               if (position == 0) {
                   // Position 0 removes any shader; setting the same text again makes the view
                   // redraw without it.
                   textView.getPaint().setShader(null);
                   textView.setText(textView.getText().toString());
               } else {
                   AssetManager assetManager = getAssets();
                   try (InputStream is = assetManager.open(textureAssets.get(position))) {
                       Bitmap texture = BitmapFactory.decodeStream(is);
                       // The texture is tiled over the text paint by applyTexture; a failed open
                       // only logs and leaves the previous shader.
                       applyTexture(texture);
                   } catch (IOException e) {
                       e.printStackTrace();
                   }
               }
           }
       });

       // fontTypefaces must be filled before the adapter is built, since the adapter receives that
       // list.
       loadFonts();
       fontList = textDialog.findViewById(R.id.hlvfont);
       fontList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
       fontList.setItemAnimator(new DefaultItemAnimator());
       fontAdapter = new FontAdapter(this, fontTypefaces,this);
       fontList.setAdapter(fontAdapter);
       // Records whatever text the layout gave textView before any input.
       defaultText=textView.getText().toString();

       sizeBar = textDialog.findViewById(R.id.size);
       // The bar runs from 0 to 100 and starts at 70, but its listener is attached afterwards, so
       // textView keeps its layout size until the bar is moved; progress 0 sets a size of zero.
       sizeBar.setMax(100);
       sizeBar.setProgress(70);

       sizeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
           @Override
           public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
               // setTextSize with a plain number uses scaled pixels, so progress 40 gives 40sp
               // text.
               textSize = progress;
               textView.setTextSize(textSize);
           }

           @Override
           public void onStartTrackingTouch(SeekBar seekBar) {}

           @Override
           public void onStopTrackingTouch(SeekBar seekBar) {}
       });


       confirmButton.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // The shader is sized to textView's current measured size, so it covers the text as
               // it is laid out at the moment of the click.
               textWidth = textView.getWidth();
               textHeight = textView.getHeight();
               Point textSize = new Point(textWidth, textHeight);

               shaderFactory = new ShaderFactory(SaveActivity.this, textSize);
               // pick one of three shader styles at random
               int randomStyle = random.nextInt(3);
               if (randomStyle == 0) {
                   textShader = shaderFactory.firstShader();
                   textView.setText(pendingText);
               } else if (randomStyle == 1) {
                   textShader = shaderFactory.secondShader();
                   textView.setText(pendingText);
               } else {
                   textShader = shaderFactory.thirdShader();
                   textView.setText(pendingText);
               }

               // The text is drawn in a software layer with the shader on its paint, the same
               // set-up applyTexture uses.
               textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
               textView.getPaint().setShader(textShader);
           }
       });

       dismissButton.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               textDialog.dismiss();
           }
       });

   }

    /**
     * Texture list view, its adapter and the asset paths it shows; all are set in
     * createTextDialog.
     */
    public HorizontalListView textureList;
    public TextureAdapter textureAdapter;
    public ArrayList<String> textureAssets;


    /**
     * Fills textureAssets with folder/file paths from the given asset folder; on a listing failure
     * the list is left empty.
     */
    private void loadTextureAssets(String folder) {
        textureAssets = new ArrayList<>();
        textureAssets.clear();
        AssetManager assetManager = getResources().getAssets();
        try {
            String[] files = assetManager.list(folder);
            if (files != null) {
                for (String file : files) {
                    textureAssets.add(folder + "/" + file);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * REPEAT in both directions tiles the texture from the paint origin, so a 50 by 50 texture
     * behind 200-pixel-wide text repeats four times across it.
     */
    private void applyTexture(Bitmap bitmap) {
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        textView.getPaint().setShader(shader);
    }

    /**
     * Every colour picker opens on this colour, opaque white.
     */
    private int pickedColor = 0xFFFFFFFF;
    String defaultColorHex = "#000000";
    /**
     * Shadow defaults: black at radius 2 and offset 5, matching the starting positions of the
     * shadow bars.
     */
    int shadowColor = Color.parseColor(defaultColorHex);
    int shadowAlpha=80;
    int shadowOffset = 5;
    int shadowDy = 5;
    int shadowRadius = 2;


    /**
     * Keeps the text in pendingText for the confirm button, shows it on textView and clears the
     * input for the next entry.
     */
    private void applyText() {
        pendingText = textInput.getText().toString();
        textView.setText(textInput.getText().toString());
        textInput.getText ().clear ();
    }

    /**
     * Choosing a background also removes any mask filter and shader from the text paint, so a
     * texture or gradient is dropped along with it.
     */
    private void pickBackgroundColor() {
        AmbilWarnaDialog colorPickerDialog = new AmbilWarnaDialog(this, pickedColor, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                textView.getPaint().setMaskFilter(null);
                textView.getPaint().setShader(null);
                textView.setBackgroundColor(color);
            }

            @Override
            public void onCancel(AmbilWarnaDialog dialog) {}
        });
        colorPickerDialog.show();
    }

    /**
     * The shader is cleared because a paint with a shader ignores its colour, so the chosen colour
     * would otherwise not show.
     */
    private void pickTextColor() {
        AmbilWarnaDialog colorPickerDialog = new AmbilWarnaDialog(this, pickedColor, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                textView.getPaint().setMaskFilter(null);
                textView.getPaint().setShader(null);
                textView.setTextColor(color);
            }

            @Override
            public void onCancel(AmbilWarnaDialog dialog) {}
        });
        colorPickerDialog.show();
    }

    /**
     * Wraps textBitmap in a new StickerView filling mainFrame, registers its delete, select and
     * bring-to-front callbacks, tracks it in stickerViews and makes it the active sticker.
     */
    private void addTextSticker() {
        final StickerView stickerView = new StickerView(this);
        stickerView.setBitmap(textBitmap);

        stickerView.setOperationListener(new StickerView.StickerOperationListener() {
            @Override
            public void onDelete() {
                // Deleting drops the sticker from both the tracking list and the view tree.
                stickerViews.remove(stickerView);
                mainFrame.removeView(stickerView);
            }

            @Override
            public void onSelect(StickerView builtInSticker) {
                // activeSticker is already set here, because each sticker is made active when it
                // is added, so the previous one can be switched off before the selected one is
                // switched on.
                activeSticker.setInEdit(false);
                activeSticker = builtInSticker;
                activeSticker.setInEdit(true);
            }

            @Override
            public void onBringToFront(StickerView builtInSticker) {
                // Moves the sticker to the end of stickerViews; with [A, B, C] and A chosen, A is
                // removed to give [B, C] and appended to give [B, C, A]; a sticker already last is
                // left alone.
                int currentIndex = stickerViews.indexOf(builtInSticker);
                if (currentIndex == stickerViews.size() - 1) {
                    return;
                }
                StickerView toBeLast = (StickerView) stickerViews.remove(currentIndex);
                stickerViews.add(stickerViews.size(), toBeLast);
            }
        });

        // MATCH_PARENT lets the sticker view cover the whole frame, with the content centred.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        mainFrame.addView(stickerView, lp);
        stickerViews.add(stickerView);
        setActiveSticker(stickerView);
    }

    /**
     * Every sticker currently on mainFrame in the order added or last brought to front.
     */
    private ArrayList<View> stickerViews = new ArrayList<View>();

    /**
     * Ensures only one sticker is in edit mode: the previous one is switched off before the new
     * one is switched on.
     */
    private void setActiveSticker(StickerView stickerView) {
        if (activeSticker != null) {
            activeSticker.setInEdit(false);
        }
        activeSticker = stickerView;
        activeSticker.setInEdit(true);
    }

    // crops the bitmap to the bounds of its non-transparent pixels, null if none
    Bitmap trimTransparent(Bitmap bmp) {
        int imgHeight = bmp.getHeight();
        int imgWidth = bmp.getWidth();
        // Smallest values start past the largest index and largest values at -1, so any
        // non-transparent pixel replaces them, and if none exists the check below sees largest
        // less than smallest.
        int smallX = imgWidth;
        int largeX = -1;
        int smallY = imgHeight;
        int largeY = -1;
        for (int i = 0; i < imgHeight; i++) {
            for (int j = 0; j < imgWidth; j++) {
                // Shifting the ARGB pixel right by 24 and masking with 0xFF extracts alpha, so any
                // pixel that is not fully transparent counts, even one with alpha 1.
                if (((bmp.getPixel(j, i) >> 24) & 0xFF) > 0) {
                    if (j < smallX) {
                        smallX = j;
                    }

                    if (j > largeX) {
                        largeX = j;
                    }

                    if (i < smallY) {
                        smallY = i;
                    }

                    if (i > largeY) {
                        largeY = i;
                    }
                }
            }
        }
        // A fully transparent bitmap leaves largeX at -1 and smallX at the width, so null is
        // returned.
        if (largeX < smallX || largeY < smallY)
            return null;
        // Bounds are inclusive, hence the plus one; with opaque pixels only at (1,0) and (2,2) the
        // crop starts at x 1, y 0 and is 2 wide and 3 high.
        return Bitmap.createBitmap(bmp, smallX, smallY, largeX - smallX + 1, largeY - smallY + 1);

    }

    /**
     * Draws the view into a new ARGB_8888 bitmap of its current size and trims transparent
     * borders; the view must be laid out, since a width or height of zero makes createBitmap
     * throw, and the result is null if nothing is drawn.
     */
    private Bitmap captureView(View v) {
        Bitmap screenshot = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(screenshot);
        v.draw(c);
        return trimTransparent(screenshot);
    }

    /**
     * Font choices in adapter order; index n holds FontFactory's font n+1.
     */
    public ArrayList<Typeface> fontTypefaces;

    /**
     * Builds the twenty typefaces in the order that onFontSelected maps positions, so list index
     * and font number always differ by one.
     */
    private void loadFonts() {
        fontTypefaces = new ArrayList<>();
        fontTypefaces.add(FontFactory.font1(getApplicationContext()));
        fontTypefaces.add(FontFactory.font2(getApplicationContext()));
        fontTypefaces.add(FontFactory.font3(getApplicationContext()));
        fontTypefaces.add(FontFactory.font4(getApplicationContext()));
        fontTypefaces.add(FontFactory.font5(getApplicationContext()));
        fontTypefaces.add(FontFactory.font6(getApplicationContext()));
        fontTypefaces.add(FontFactory.font7(getApplicationContext()));
        fontTypefaces.add(FontFactory.font8(getApplicationContext()));
        fontTypefaces.add(FontFactory.font9(getApplicationContext()));
        fontTypefaces.add(FontFactory.font10(getApplicationContext()));
        fontTypefaces.add(FontFactory.font11(getApplicationContext()));
        fontTypefaces.add(FontFactory.font12(getApplicationContext()));
        fontTypefaces.add(FontFactory.font13(getApplicationContext()));
        fontTypefaces.add(FontFactory.font14(getApplicationContext()));
        fontTypefaces.add(FontFactory.font15(getApplicationContext()));
        fontTypefaces.add(FontFactory.font16(getApplicationContext()));
        fontTypefaces.add(FontFactory.font17(getApplicationContext()));
        fontTypefaces.add(FontFactory.font18(getApplicationContext()));
        fontTypefaces.add(FontFactory.font19(getApplicationContext()));
        fontTypefaces.add(FontFactory.font20(getApplicationContext()));
    }

    /**
     * Positions 0 to 19 map to font1 to font20, matching loadFonts; any other position leaves the
     * current typeface unchanged.
     */
    @Override
    public void onFontSelected(int position) {
        if (position == 0) {
            textView.setTypeface(FontFactory.font1(this));

        } else if (position == 1) {

            textView.setTypeface(FontFactory.font2(this));

        } else if (position == 2) {
            textView.setTypeface(FontFactory.font3(this));

        } else if (position == 3) {
            textView.setTypeface(FontFactory.font4(this));

        } else if (position == 4) {
            textView.setTypeface(FontFactory.font5(this));

        } else if (position == 5) {
            textView.setTypeface(FontFactory.font6(this));

        } else if (position == 6) {
            textView.setTypeface(FontFactory.font7(this));

        } else if (position == 7) {
            textView.setTypeface(FontFactory.font8(this));

        } else if (position == 8) {
            textView.setTypeface(FontFactory.font9(this));

        } else if (position == 9) {
            textView.setTypeface(FontFactory.font10(this));

        } else if (position == 10) {
            textView.setTypeface(FontFactory.font11(this));

        } else if (position == 11) {
            textView.setTypeface(FontFactory.font12(this));

        } else if (position == 12) {
            textView.setTypeface(FontFactory.font13(this));

        } else if (position == 13) {
            textView.setTypeface(FontFactory.font14(this));

        } else if (position == 14) {
            textView.setTypeface(FontFactory.font15(this));

        } else if (position == 15) {
            textView.setTypeface(FontFactory.font16(this));

        } else if (position == 16) {
            textView.setTypeface(FontFactory.font17(this));

        } else if (position == 17) {
            textView.setTypeface(FontFactory.font18(this));

        } else if (position == 18) {
            textView.setTypeface(FontFactory.font19(this));

        } else if (position == 19) {
            textView.setTypeface(FontFactory.font20(this));

        }

    }

    /**
     * Drawable ids for the sticker grid; grid position indexes this list directly.
     */
    private ArrayList<Integer> stickerResIds = new ArrayList<>();

    /**
     * Holds the drawable id of the most recently picked sticker.
     */
    private int selectedStickerRes;

    /**
     * Builds the sticker picker dialog once; choosing a grid item adds a new StickerView on
     * mainFrame with the same callbacks as text stickers, makes it active and closes the dialog.
     */
    private void createStickerDialog() {

        // The list is filled before the adapter is created; it is only appended to, so a second
        // call would add every id twice.
        loadStickerResources();
        stickerDialog = new Dialog(this,R.style.MyDialog);
        stickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        stickerDialog.setCanceledOnTouchOutside (false);
        View mView = LayoutInflater.from(this).inflate(R.layout.sticker_dialog, null);
        stickerDialog.setContentView(mView);
        stickerDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);

        // The adapter receives stickerResIds itself, so it shows the ids loaded just above.
        stickerAdapter = new StickerAdapter(this, stickerResIds);

        ImageView btnclose = stickerDialog.findViewById (R.id.ic_close);
        btnclose.setOnClickListener (new View.OnClickListener () {
            public void onClick( View v ){
                stickerDialog.dismiss ();
            }
        });

        // The grid and close button exist only inside the inflated dialog layout, so they are
        // looked up on the dialog after setContentView.
        GridView gridView = stickerDialog.findViewById(R.id.gridStickerList);
        gridView.setAdapter(stickerAdapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                final StickerView stickerView = new StickerView(SaveActivity.this);
                // Each tap creates a separate sticker, so picking the same item twice adds two
                // independent copies.
                selectedStickerRes =stickerResIds.get(position);
                stickerView.setImageResource(selectedStickerRes);

                stickerView.setOperationListener(new StickerView.StickerOperationListener() {
                    @Override
                    public void onDelete() {
                        stickerViews.remove(stickerView);
                        mainFrame.removeView(stickerView);
                    }

                    @Override
                    public void onSelect(StickerView builtInSticker) {
                        activeSticker.setInEdit(false);
                        activeSticker = builtInSticker;
                        activeSticker.setInEdit(true);
                    }

                    @Override
                    public void onBringToFront(StickerView builtInSticker) {
                        // Same reordering as the text stickers: the chosen sticker is moved to the
                        // end of stickerViews unless it is already last.
                        int currentIndex = stickerViews.indexOf(builtInSticker);
                        if (currentIndex == stickerViews.size() - 1) {
                            return;}StickerView toBeLast = (StickerView) stickerViews.remove(currentIndex);
                            stickerViews.add(stickerViews.size(), toBeLast);


                    }
                });

                // Full-frame layout with centred gravity, the same placement addTextSticker gives
                // text stickers.
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                lp.gravity = Gravity.CENTER;
                mainFrame.addView(stickerView, lp);
                stickerViews.add(stickerView);
                setActiveSticker(stickerView);
                stickerDialog.dismiss();
            }
        });
    }
    /**
     * Fills stickerResIds with the 54 drawables in grid order.
     */
    private void loadStickerResources() {
        stickerResIds.add(R.drawable.qot1);
        stickerResIds.add(R.drawable.qot2);
        stickerResIds.add(R.drawable.qot3);
        stickerResIds.add(R.drawable.qot4);
        stickerResIds.add(R.drawable.qot5);
        stickerResIds.add(R.drawable.qot6);
        stickerResIds.add(R.drawable.qot7);
        stickerResIds.add(R.drawable.qot8);
        stickerResIds.add(R.drawable.qot9);
        stickerResIds.add(R.drawable.qot10);
        stickerResIds.add(R.drawable.qot11);
        stickerResIds.add(R.drawable.qot12);
        stickerResIds.add(R.drawable.qot13);
        stickerResIds.add(R.drawable.qot14);
        stickerResIds.add(R.drawable.qot15);
        stickerResIds.add(R.drawable.qot16);
        stickerResIds.add(R.drawable.qot17);
        stickerResIds.add(R.drawable.qot18);
        stickerResIds.add(R.drawable.qot19);
        stickerResIds.add(R.drawable.qot20);
        stickerResIds.add(R.drawable.qot21);
        stickerResIds.add(R.drawable.qot22);
        stickerResIds.add(R.drawable.qot23);
        stickerResIds.add(R.drawable.qot24);
        stickerResIds.add(R.drawable.qot25);
        stickerResIds.add(R.drawable.qot26);
        stickerResIds.add(R.drawable.qot27);
        stickerResIds.add(R.drawable.qot28);
        stickerResIds.add(R.drawable.qot29);
        stickerResIds.add(R.drawable.qot30);
        stickerResIds.add(R.drawable.qot31);
        stickerResIds.add(R.drawable.qot32);
        stickerResIds.add(R.drawable.qot33);
        stickerResIds.add(R.drawable.qot34);
        stickerResIds.add(R.drawable.qot35);
        stickerResIds.add(R.drawable.qot36);
        stickerResIds.add(R.drawable.qot37);
        stickerResIds.add(R.drawable.qot38);
        stickerResIds.add(R.drawable.qot39);
        stickerResIds.add(R.drawable.qot40);
        stickerResIds.add(R.drawable.qot41);
        stickerResIds.add(R.drawable.qot42);
        stickerResIds.add(R.drawable.qot43);
        stickerResIds.add(R.drawable.qot44);
        stickerResIds.add(R.drawable.qot45);
        stickerResIds.add(R.drawable.qot46);
        stickerResIds.add(R.drawable.qot47);
        stickerResIds.add(R.drawable.qot48);
        stickerResIds.add(R.drawable.qot49);
        stickerResIds.add(R.drawable.qot50);
        stickerResIds.add(R.drawable.qot51);
        stickerResIds.add(R.drawable.qot52);
        stickerResIds.add(R.drawable.qot53);
        stickerResIds.add(R.drawable.qot54);

    }


    //facebook ad
    @Override
    public void onResume() {
        // onResume also runs right after onCreate, so at launch a second ad object replaces the
        // first; after returning from another screen it prepares a fresh ad for the next save.
        super.onResume();
        loadAd();
    }

    /**
     * Each call creates a new interstitial and replaces the field, so only the latest ad's load
     * state is checked by showAdOrFinish.
     */
    private void loadAd() {
        interstitial = new InterstitialAd(this, getResources().getString(R.string.fb_intertial_2));
        interstitial.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e("TAG", "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e("TAG", "Interstitial ad dismissed.");
                // Dismissing the ad is what continues the save, so a shown ad must be closed
                // before the image is captured.
                finishSave();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // A failed load is only logged; isAdLoaded then stays false and the next save
                // skips straight to finishSave.
                Log.e("TAG", "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d("TAG", "Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d("TAG", "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d("TAG", "Interstitial ad impression logged!");
            }
        });

        interstitial.loadAd();
    }

    /**
     * With a loaded ad, saving resumes from its dismissal callback; without one, the save runs
     * immediately on this click.
     */
    private void showAdOrFinish() {
        if (interstitial != null && interstitial.isAdLoaded()) {
            interstitial.show();
        } else {
            finishSave();
        }
    }

    // Utility method to reset UI and save & navigate
    private void finishSave() {
        // Hiding optionsLayout before the capture keeps the effect and overlay strips out of the
        // saved image if they lie inside canvasFrame.
        optionsLayout.setVisibility(View.GONE);
        hideEditing();
        // The options strip is hidden and the active sticker leaves edit mode before the capture,
        // so the saved bitmap is taken in that state. If the capture trims to nothing, savedBitmap
        // is null and compress throws inside saveimgInCache's try. No image is written, and
        // ShareActivity is only started for a written image.
        savedBitmap = captureView(canvasFrame);
        if (saveimgInCache(savedBitmap)) {
            startActivity(new Intent(SaveActivity.this, ShareActivity.class));
        } else {
            Toast.makeText(this, "Image could not be saved", Toast.LENGTH_SHORT).show();
        }
    }
}
