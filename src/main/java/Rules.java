/**
 * Ranks a player's best hand from two hole cards plus showCard shared cards and stores it in that
 * player's State, from 9 for a royal flush down to 0 for high card. SortCard loads and sorts the
 * cards, then starts a chain in which each check either sets State and returns or calls the next
 * lower check. The checks share tmpArray, tmpArray2 and top7 on mGR, so top7 holds the cards of
 * the check that ran last. Most hands count only when a hole card takes part.
 */
public class Rules {
	Main mGR;
	public Rules(Main _GR) { 
		mGR = _GR;
	}
	void SortCard(int playerNo, int showCard){
		mGR.tmpArray[0]=mGR.mPlayer[playerNo].CA.CardNo;
		mGR.tmpArray[1]=mGR.mPlayer[playerNo].CB.CardNo;
	// Shared cards are read after the two cards dealt to each seat, so with 4 seats tmpArray[2]
	// comes from cardShuffle[8].
	for(int i=2;i<showCard+2;i++)
	mGR.tmpArray[i]=mGR.cardShuffle[mGR.mPlayer.length*2+i-2];
	// Sorting by card number rather than rank keeps each suit (number / 13) together in one
	// descending block, and the flush scans rely on this.
	for(int i=0;i<showCard+2;i++)
	for(int j=i+1;j<showCard+2;j++)
	if( mGR.tmpArray[i]<mGR.tmpArray[j]){
		int temp= mGR.tmpArray[i];
		mGR.tmpArray[i]= mGR.tmpArray[j];
		mGR.tmpArray[j]= temp;
	}
	RoyalFlush(playerNo, showCard);
	}
	int RoyalFlush(int playerNo, int showCard){
		mGR.mGame.resettop7();
		for(int i= 0;i<mGR.tmpArray2.length;i++) mGR.tmpArray2[i]=-1;
		int i = 0, temp= mGR.tmpArray[0], color= mGR.tmpArray[0]/13;
		int cont=0,cont2=0;
		// Only the first three positions need testing: with seven cards, a suit that holds five
		// can have at most two cards ahead of its block.
		for(int j=0;j<3;j++){
			color= mGR.tmpArray[j]/13;
			cont=0;
		for(i=0;i<showCard+2;i++)//colors
			if( mGR.tmpArray[i]/13==color){
				mGR.tmpArray2[cont]=mGR.tmpArray[i];
				cont++;
			}
		if(cont>=5) break;
		}
		if(cont<5)FourOfKind(playerNo, showCard);
		else{
		temp=mGR.tmpArray2[0];
		cont=0;
		// Walks the flush cards looking for a descending run: temp is the next card number wanted
		// in the suit, and a mismatch restarts the run at that card unless five are already
		// counted.
		for(i=0 ;i<showCard+2;i++){
			if(temp%13== mGR.tmpArray2[i]%13){
				temp--;
				cont++;
			}
			else if(cont<5){
				cont=1;
				temp=mGR.tmpArray2[i]-1;
			}
		}
		// cont2 keeps a four-card run from the top; the ace-low check below counts its own run.
		if(cont==4 && cont2==0)cont2=cont;
		if(cont>4 ){
		// After the loop i is showCard+2, so this copies every tmpArray2 slot into top7, including
		// the -1 fillers.
		i-=1;
		for(int j=i;j>=0;j--) mGR.top7[j]=mGR.tmpArray2[j];
		}
		if(mGR.tmpArray2[0]%13==12 &&cont>4){//10->A
			int tmp=0;
			boolean flag=false;
			// Royal check: ranks 12 down to 8 must all be in the flush, so with 12,11,10,9,8
			// present flag stays true after every step.
			for(int j=0;j<5;j++){
				tmp=12-j;
				flag=false;
				for( i=0;i<showCard+2;i++)
					if(mGR.tmpArray2[i]%13==tmp) flag=true;
				if(! flag) break;
			}
		if(flag)
		for(int j=0;j<mGR.top7.length;j++)
		if(mGR.top7[j]==mGR.mPlayer[playerNo].CA.CardNo || mGR.top7[j]==mGR.mPlayer[playerNo].CB.CardNo){
			mGR.mPlayer[playerNo].State=9;
			return 0;
		} 
		}
		// This is an ace-high flush without a five-card run. It looks for ranks 3,2,1,0 after the
		// ace, and finding all four leaves cont at 4.
		if(mGR.tmpArray2[0]%13==12 && cont<5){//A->5
			temp=3;
			cont=0;
			mGR.top7[cont]= mGR.tmpArray2[0];
			for( i=1;i<showCard+2;i++){
				if(mGR.tmpArray2[i]%13==temp){
					temp--;
					cont++;
					mGR.top7[cont]= mGR.tmpArray2[i];
				}
			 }
			if(cont>3 ){
				mGR.mPlayer[playerNo].State=8;
				return 0;
			}
			 
			
		} 
		
		if(cont>4){
		for(int j=0;j<mGR.top7.length;j++)
		if(mGR.top7[j]==mGR.mPlayer[playerNo].CA.CardNo || mGR.top7[j]==mGR.mPlayer[playerNo].CB.CardNo){
			mGR.mPlayer[playerNo].State=8;
			return 0;
		} 
		}
		FourOfKind(playerNo, showCard);
		}
		return 0;
	}
	int FourOfKind(int playerNo, int showCard){
		mGR.mGame.resettop7();
		int i=0,j=0, count=0;
		for(i=0;i<showCard+2;i++){
			count=0;
			// Every card that shares card i's rank is copied into top7, so top7 ends up holding
			// the last group scanned.
			for(j=0;j<showCard+2;j++)
				if( mGR.tmpArray[i]%13==mGR.tmpArray[j]%13){
					mGR.top7[count]= mGR.tmpArray[j];
					count++;
				}
			if(count>3)
				if( mGR.tmpArray[i]%13==mGR.mPlayer[playerNo].CA.CardNo%13 ||  mGR.tmpArray[i]%13==mGR.mPlayer[playerNo].CB.CardNo%13 )
				{
					mGR.mPlayer[playerNo].State=7;
					return 0;
				}
		
		}
		FullHouse(playerNo, showCard);
		 return 0;
	}
	int FullHouse(int playerNo, int showCard){
		mGR.mGame.resettop7();
		// same3 stays 100 until a triple is found. 100 % 13 is 9, so the same3==100 test keeps
		// rank 9 from being skipped before then.
		int i=0,j=0,k=0, count=0, same3= 100;
		for( i=0;i<showCard+2;i++){
			count=0;
			for(j=0;j<showCard+2;j++)
				if( mGR.tmpArray[i]%13==mGR.tmpArray[j]%13 && (same3%13!= mGR.tmpArray[i]%13 || same3==100)){
					count++;
				}
			if(count>2 && same3==100){
				same3= mGR.tmpArray[i];
				count=0;
				for(k=0 ;k<showCard+2;k++)
					if( mGR.tmpArray[i]%13== mGR.tmpArray[k]%13){
						mGR.top7[count++]= mGR.tmpArray[k];
					}
					// Restarts the scan to look for a pair among the other ranks. The loop's i++
					// makes it resume at index 1.
					i=0;count=0;
				}
			else if(count>1 && same3!=100){
				 count=3;//triple
				for(k=0 ;k<showCard+2;k++)
				if( mGR.tmpArray[i]%13== mGR.tmpArray[k]%13){ //pair
					 mGR.top7[count++]= mGR.tmpArray[k];
				}
				for( j=0;j<5;j++)//must hold old top7 cards
					if( mGR.top7[j]%13==mGR.mPlayer[playerNo].CA.CardNo%13 || mGR.top7[j]%13==mGR.mPlayer[playerNo].CB.CardNo%13) { 
						mGR.mPlayer[playerNo].State=6;
						return 0;
					}
			}
		}
		Flush(playerNo, showCard);
		return 0;
	}
	int Flush(int playerNo, int showCard){
		mGR.mGame.resettop7();
		int i=0,j=0, count=0, color= mGR.tmpArray[0]/13;
		for(j=0;j<3;j++){
			color= mGR.tmpArray[j]/13;
			count=0;
			for(i=0;i<showCard+2;i++)//colors
				if( mGR.tmpArray[i]/13==color){
					mGR.top7[count]= mGR.tmpArray[i];
					count++;
				}
			// A five-card suit that neither hole card shares ends the search and passes control to
			// Straight.
			if(count<5);
			else if(color==mGR.mPlayer[playerNo].CA.CardNo/13 || color==mGR.mPlayer[playerNo].CB.CardNo/13){
				mGR.mPlayer[playerNo].State=5;
				return 0;
			}
			else break;
		}
		Straight(playerNo, showCard);
		return 0;
	}
	int Straight(int playerNo, int showCard){
		mGR.mGame.resettop7();
		// Works on ranks alone. tmpArray is sorted in step with tmpArray2, so tmpArray[i] stays
		// the card whose rank is tmpArray2[i].
		for(int i=0 ;i<showCard+2;i++)
			mGR.tmpArray2[i]=mGR. tmpArray[i]%13;
			for(int i=0;i<showCard+2;i++)
				for(int j=i+1;j<showCard+2;j++)
				if( mGR.tmpArray2[i]< mGR.tmpArray2[j]){
					int temp2= mGR.tmpArray2[i];
					 mGR.tmpArray2[i]= mGR.tmpArray2[j];
					 mGR.tmpArray2[j]= temp2;
					 temp2= mGR.tmpArray[i];
					 mGR.tmpArray[i]= mGR.tmpArray[j];
					 mGR.tmpArray[j]= temp2;
				}
		int temp=mGR.tmpArray2[0];
		int i=0, cont=0;
		for(i=0 ;i<showCard+2;i++){
			if( temp== mGR.tmpArray2[i]){
				// Of several equal ranks only the last one is taken, so duplicates don't break the
				// run. For example, ranks 12,11,11,10,9,8 give five cards.
				if(i<showCard+1){
					if( mGR.tmpArray2[i+1]!=temp){
						temp--;
						mGR.top7[cont]= mGR.tmpArray[i];
						cont++;
						if(cont>=5) break;
					}
				}
				else {
					 temp--;
					 mGR.top7[cont]= mGR.tmpArray[i];
					 cont++;
					 if(cont>=5) break;
				}
			 }
			else{
				cont=0;
				 temp= mGR.tmpArray2[i];
				 // Steps back so that the card which broke the run is read again as the start of a
				 // new run.
				 i-=1;
			}
		 }
		if( mGR.tmpArray2[0]%13==12 &&cont==5){
			 mGR.mPlayer[playerNo].State=4;
			return 0;
		}
		else if( mGR.tmpArray2[0]%13==12 && cont==4){
			// A wheel leaves cont at 4. For example, ranks 12,3,2,1,0 restart the run at 3 and
			// count 3,2,1,0, so the ace is added back here.
			temp=3;//5
			cont=0;
			 mGR.top7[cont]= mGR.tmpArray[0];//ace
			for( i=1;i<showCard+2;i++){
				if( mGR.tmpArray2[i]%13==temp){
					temp--;
					cont++;
					 mGR.top7[cont]= mGR.tmpArray[i];
				}
			 }
			if(cont>3 ){
				 mGR.mPlayer[playerNo].State=4;
				return 0;
			}
			 
			
		} 
		else{
		if(cont==5){
			 mGR.mPlayer[playerNo].State=4;
			return 0;
		}
		}
		ThreeOfKind(playerNo, showCard);
		return 0;
	}
	int ThreeOfKind(int playerNo, int showCard){
		mGR.mGame.resettop7();
		int i=0,j=0,count=0;
		for( i=0;i<showCard+2;i++){
			count=0;
			for(j=0;j<showCard+2;j++)
				if( mGR.tmpArray[i]%13==mGR.tmpArray[j]%13){
					 mGR.top7[count]= mGR.tmpArray[j];
					count++;
				}
			if(count>2)
			if( (mGR.tmpArray[i]%13==mGR.mPlayer[playerNo].CA.CardNo%13 || mGR.tmpArray[i]%13==mGR.mPlayer[playerNo].CB.CardNo%13) )
			{
				 mGR.mPlayer[playerNo].State=3;
				return 0;
			}
		}
			TwoPair(playerNo, showCard);
			return 0;
	}
	int TwoPair(int playerNo, int showCard){
		mGR.mGame.resettop7();
		// Uses the same two-phase scan as FullHouse, with a pair in place of the triple. Here the
		// hole-card test compares exact card numbers in top7[0..3].
		int i=0,j=0,k=0, count=0, same3= 100;
		for( i=0;i<showCard+2;i++){
			count=0;
			for(j=0;j<showCard+2;j++)
				if( mGR.tmpArray[i]%13==mGR.tmpArray[j]%13 && (same3%13!= mGR.tmpArray[i]%13 || same3==100)){
					count++;
				}
			if(count>1 && same3==100){
				same3= mGR.tmpArray[i];
				count=0;
				for(k=0 ;k<showCard+2;k++)
					if( mGR.tmpArray[i]%13== mGR.tmpArray[k]%13){
						mGR.top7[count++]= mGR.tmpArray[k];
					}
					i=0;count=0;
				}
			else if(count>1 && same3!=100){
				 count=2;//pair
				for(k=0 ;k<showCard+2;k++)
				if( mGR.tmpArray[i]%13== mGR.tmpArray[k]%13){ //pair
					 mGR.top7[count++]= mGR.tmpArray[k];
				}
				for( j=0;j<4;j++)//must hold old top7 cards
					if( mGR.top7[j]==mGR.mPlayer[playerNo].CA.CardNo || mGR.top7[j]==mGR.mPlayer[playerNo].CB.CardNo){
						mGR.mPlayer[playerNo].State=2;
						return 0;
					}
			}
		}
			OnePair(playerNo, showCard);
			return 0;
	}
	int OnePair(int playerNo, int showCard){
		mGR.mGame.resettop7();
		int j=0,k=0, count=0;
		count=0;
		for(int i=0;i<showCard+2;i++){
			count=0;
			for(j=0;j<showCard+2;j++)
				if( mGR.tmpArray[i]%13==mGR.tmpArray[j]%13){
					count++;
				}
			if(count>1){
				count=0;
				for(k=0 ;k<showCard+2;k++)
					if( mGR.tmpArray[i]%13== mGR.tmpArray[k]%13){
						mGR.top7[count++]= mGR.tmpArray[k];
					}
				if( (mGR.tmpArray[i]%13==mGR.mPlayer[playerNo].CA.CardNo%13 || mGR.tmpArray[i]%13==mGR.mPlayer[playerNo].CB.CardNo%13) )
				{
					 mGR.mPlayer[playerNo].State=1;
					return 0;
				}
			}
		}
		 mGR.mPlayer[playerNo].State=0;
		 mGR.top7[0]=mGR.mPlayer[playerNo].CA.CardNo;
		 mGR.top7[1]=mGR.mPlayer[playerNo].CB.CardNo;
		return 0;
	}
}
