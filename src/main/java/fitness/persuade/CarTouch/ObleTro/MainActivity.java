package fitness.persuade.CarTouch.ObleTro;

import androidx.appcompat.app.AppCompatActivity;

/** Screen that MainActivityTask runs for. */
public class MainActivity extends AppCompatActivity {
}
