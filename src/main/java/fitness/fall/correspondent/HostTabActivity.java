package fitness.fall.correspondent;

import androidx.appcompat.app.AppCompatActivity;

/** Screen hosting the record tabs (RecordTabFragment keeps it). */
public class HostTabActivity extends AppCompatActivity {
}
