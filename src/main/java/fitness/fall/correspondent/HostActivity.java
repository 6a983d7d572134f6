package fitness.fall.correspondent;

import androidx.appcompat.app.AppCompatActivity;

/** Screen hosting the record pages (RecordPagerFragment keeps it). */
public class HostActivity extends AppCompatActivity {
}
