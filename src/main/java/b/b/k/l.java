package b.b.k;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The activity base class under its shortened name: androidx.appcompat's AppCompatActivity.
 */
public class l extends AppCompatActivity {
}
