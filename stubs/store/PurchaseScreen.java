/* Stand-in for the app store's purchase screen: answers at once, paid only if a test approved the next purchase. */
package store;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PurchaseScreen extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent answer = Store.answer(getIntent().getStringExtra("sku"));
        setResult(answer.getIntExtra("RESPONSE_CODE", 6) == 0 ? RESULT_OK : RESULT_CANCELED, answer);
        finish();
    }
}
