/*
 * Keeps scores in two RMS record stores, and the constructor opens each one or creates it if
 * missing. The Poker store holds integer strings, and READ_db returns the last value it parses.
 * The Score store holds one four-byte int per record, with the score for index n in record n+1:
 * writeScore seeds these records, Read_Score reads them and Update_Score overwrites them. Every
 * store error is caught and dropped, so a failed read returns the field's previous value.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

public class database{
	
	private int mScore, mStar;
	public int  score1, score2, score3;
	
	
	static final  String LEVEL="LEVEL";
	public RecordStore rsLEVEL= null;
	static final  String TLEVEL="TLEVEL";
	public RecordStore rsTLEVEL= null;
	static final  String Score="Score";
	public RecordStore rsScore= null;
	public RecordStore rsdb= null;
	static final  String Pokerdb="Poker";
	
	
	public database (){   	
		Open_db();
		Open_Score();

	}
	
	
	public void Open_db() {
		try {
			rsdb=RecordStore.openRecordStore(Pokerdb, true);
		} catch (Exception e){ }
	}
	
	public synchronized void INSERT_db(String str) {
		byte[] rec=str.getBytes();
		try {rsdb.addRecord(rec, 0, rec.length);
		} catch (Exception e){ }
	}
	
	public int READ_db(){
		try { 
			byte[] recData= new byte[5]; 
			int len; 
			for(int i=1;i<=rsdb.getNumRecords();i++){ 
				// The buffer grows to fit larger records, and getRecord returns the number of
				// bytes it filled.
				if(rsdb.getRecordSize(i)>recData.length)
				recData=new byte[rsdb.getRecordSize(i)]; 
				len=rsdb.getRecord(i,recData,0);
				// Each record overwrites score1, so the result is the last record's number. An
				// empty store leaves score1 unchanged.
				int highscore=Integer.parseInt(new String(recData,0,len));
				score1=highscore;
			}
		}catch (Exception e){ }	
		return score1;
	}
	
	
	
	//open , write , read Score
	public void Open_Score() {
		try {
			rsScore=RecordStore.openRecordStore(Score, true);
		} catch (Exception e){ }
	}
	
	public void writeScore(int len){
		 int [] score = new int[len];
		 // For example, writeScore(3) on a store that never held records adds ids 1 to 3, each
		 // holding 250.
		 for (int i = 0; i<score.length; i++) score[i]=250;
		 write_Score(score);
	 }
	
	public void write_Score(int[] iData) { 
		 try{ 
			 ByteArrayOutputStream strmBytes = new ByteArrayOutputStream(); 
		 	 DataOutputStream strmDataType = new DataOutputStream(strmBytes);
		 	 for(int i=0;i<iData.length;i++){
		 		 strmDataType.writeInt(iData[i]); 
		 		 strmDataType.flush(); 
		 		 byte[] record = strmBytes.toByteArray(); 
		 		rsScore.addRecord(record, 0, record.length); 
		 		 // Resetting after each int keeps every record to exactly four bytes.
		 		 strmBytes.reset(); 
		 	 }
		 	 strmBytes.close(); 
		 	 strmDataType.close(); 
		 }
		 catch(Exception err)
		 { }
	}
	
	
	public synchronized void  INSERT_Score (String str ) {
		byte [] rec = str.getBytes();
		try {
			rsScore.addRecord(rec,0,rec.length);
		} catch (Exception e){ }
	}


	
	public int Read_Score (int level){
				byte[] data = new byte [60];
				ByteArrayInputStream Bis = new ByteArrayInputStream(data);
				DataInputStream dis = new DataInputStream(Bis);
			 try{
				// Only the first four bytes are read as an int, so the record must come from
				// write_Score or Update_Score.
				rsScore.getRecord(level + 1 , data, 0);
				mScore =dis.readInt();
				Bis.reset();
				Bis.close(); 
				dis.close();
			 }catch(Exception err)
			{}
			return mScore; 
		}

public void Update_Score (int r, int i){
	try 
	{ByteArrayOutputStream strmBytes = new ByteArrayOutputStream();	
	DataOutputStream strmDataType = new DataOutputStream(strmBytes);
	strmDataType.writeInt(r);
	strmDataType.flush(); 
	byte[] record = strmBytes.toByteArray();
	rsScore.setRecord(i+1, record, 0, record.length); 
	strmBytes.reset();
	strmBytes.close(); 
	strmDataType.close();
	}
	catch (Exception ex) 
	{ }
}

 
}
